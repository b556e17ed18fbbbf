/*
 * Single-method callback for the outcome of entering a reward key.
 */
package com.fentera.support.reward;

/**
 * Told the result of Platform.inputRewardKey: whether a key was accepted, the key and the reward
 * id.
 */
public interface RewardListener {
	public void notify(boolean isInput, String key, int rewardId);
}
