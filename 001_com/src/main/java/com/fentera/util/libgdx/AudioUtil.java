/*
 * Static helpers that play, pause and stop libgdx music and sounds by key through ResourceManager.
 * Every entry point first passes the key through getKey, which swaps .ogg for .wav when the
 * platform asks. PlayMusic keeps one current track in MusicKey and stops and unloads the previous
 * one before loading a new one. The disabled flags block playback. PlaySound2 uses the sound map
 * to play each key only once until updataSound clears it.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.fentera.util.platform.Platform;

import java.util.HashMap;

public class AudioUtil {
	/**
	 * Fixed volume used for every music and sound play.
	 */
	public static final float volume = .5f;
	public static boolean IsSoundDisabled = false;
	public static boolean IsMusicDisabled = false;
	/**
	 * MusicKey holds the currently loaded track, or "" when none; MusicKey2 records the last
	 * requested key even when playback is skipped.
	 */
	public static String MusicKey = "";
	public static String MusicKey2 = "";

	/**
	 * Per-key markers for PlaySound2; only updataSound clears them.
	 */
	private static final HashMap<String, Integer>sound=new HashMap<String, Integer>();
	
	public static void PlayMusic(String key, boolean isLoop) {
		key = getKey(key);
		MusicKey2 = key;
		if (key == null || IsMusicDisabled)
			return;

		// Same track: it is not reloaded and only restarts if it is not already playing.
		if (MusicKey.equals(key)) {
			Music r = ResourceManager.getMusic(key);

			if (r != null && !r.isPlaying()) {
				r.setLooping(isLoop);
				r.setVolume(volume);
				r.play();
			}
		} else {
			// The loader is waited on before getMusic, so the new track is loaded synchronously.
			if (!MusicKey.equals("")) {
				StopMusic(MusicKey);

				ResourceManager.unload(MusicKey);
			}

			ResourceManager.addMusic(key);
			ResourceManager.waitLoadFinsh();

			Music r = ResourceManager.getMusic(key);
			if (r != null) {
				r.setLooping(isLoop);
				r.setVolume(volume);
				r.play();
				// MusicKey changes only when the new track was obtained.
				MusicKey = key;
			}
		}
	}

	public static void PlayMusic(String keys, boolean isLoop, Music.OnCompletionListener l) {
		String key = getKey(keys);
		MusicKey2 = key;
		if (key == null || IsMusicDisabled)
			return;
		// The listener is attached only when playback starts here, not when the track is already
		// playing.
		if (MusicKey.equals(key)) {
			Music r = ResourceManager.getMusic(key);

			if (r != null && !r.isPlaying()) {
				r.setLooping(isLoop);
				r.setVolume(volume);
				r.play();
				if (l != null) {
					r.setOnCompletionListener(l);
				}
			}
		} else {
			if (!MusicKey.equals("")) {
				StopMusic(MusicKey);

				ResourceManager.unload(MusicKey);
			}

			ResourceManager.addMusic(key);
			ResourceManager.waitLoadFinsh();

			Music r = ResourceManager.getMusic(key);
			if (r != null) {
				r.setLooping(isLoop);
				r.setVolume(volume);
				r.play();
				MusicKey = key;
				if (l != null) {
					r.setOnCompletionListener(l);
				}
			}
		}
	}

	/**
	 * 先释放再加载
	 */
	public static void PlayMusic2(String keys, boolean isLoop) {
		String key = getKey(keys);
		if (key == null || IsMusicDisabled)
			return;

		Music r = ResourceManager.getMusic(key);
		if (r != null) {
			StopMusic(key);
			ResourceManager.clear(key);
			r = ResourceManager.getMusic(key);
		}
		if (r == null) {
			ResourceManager.addMusic(key);
			ResourceManager.waitLoadFinsh();
			r = ResourceManager.getMusic(key);
		}

		// MusicKey is left unchanged, so setMusicDisabled and PauseMusic() do not reach this track
		// unless it is also the current one.
		if (r != null) {
			r.setLooping(isLoop);
			r.setVolume(volume);
			r.play();
		}
	}

	public static void PlayMusic(String keys) {
		PlayMusic(keys, true);
	}

	public static void PlayMusic() {
		// Replays the current track with looping on.
		PlayMusic(MusicKey);
	}

	public static void PlaySound(String keys) {
		String key = getKey(keys);
		if (key == null || IsSoundDisabled)
			return;
		Sound r = ResourceManager.getSound(key);
		if (r != null) {
			r.play(volume);
		}
	}
	public static void updataSound(){
		sound.clear();
	}
	/**同一种音效一次只能播放一种相同的声音**/
	public static void PlaySound2(String keys) {
		String  key = getKey(keys);
		if (key == null || IsSoundDisabled)
			return;
		 Integer num=sound.get(key);
		 // The key is marked with 1 even if the sound is missing and is never decremented here.
		 // Later calls stay silent until updataSound.
		 if((num==null || num.intValue()<=0)){
			 Sound r = ResourceManager.getSound(key);
				if (r != null) {
					r.play(volume);
				}
				sound.put(key, 1);
		 }

	}

	public static void PauseMusic(String keys) {
		String key = getKey(keys);
		if (key == null)
			return;

		Music r = ResourceManager.getMusic(key);
		if (r != null) {
			r.pause();
		}
	}

	public static void PauseMusic() {
		if (MusicKey == null || MusicKey.equals(""))
			return;
		Music r = ResourceManager.getMusic(MusicKey);

		if (r != null) {
			r.pause();
		}
	}

	public static void setMusicDisabled(boolean IsMusicDisabled) {
		AudioUtil.IsMusicDisabled = IsMusicDisabled;

		// Only the current track is affected; re-enabling calls play without resetting looping or
		// volume.
		if (!MusicKey.equals("")) {
			if (AudioUtil.IsMusicDisabled) {
				Music r = ResourceManager.getMusic(MusicKey);
				if (r != null && r.isPlaying()) {
					r.pause();
				}
			} else {
				Music r = ResourceManager.getMusic(MusicKey);
				if (r != null) {
					r.play();
				}
			}
		}
	}

	public static void StopMusic(String keys) {
		String key = getKey(keys);
		if (key == null)
			return;

		Music r = ResourceManager.getMusic(key);
		if (r != null) {
			r.stop();
		}
	}

	public static void StopSound(String keys) {
		String key = getKey(keys);
		if (key == null)
			return;

		Sound r = ResourceManager.getSound(key);
		if (r != null) {
			r.stop();
		}
	}

	public static String getKey(String key) {
		// For example "bgm.ogg" becomes "bgm.wav"; every occurrence in the string is replaced.
		if (key != null && Platform.platform.useWavRepaceOgg()) {
			key = key.replace(".ogg", ".wav");
		}

		return key;
	}

	public static float cleartime=0;
}
