package com.eq4096.up.tel_igame;

import com.fentera.veggies3.StartGame;

/**
 * 001_com's StartGame with this payment plugin on the class path (test side; like StartGame, only a
 * command that names it runs it): mvn -q -pl 002_teligame -am test -Dtest=StartGameWithTelIGame
 * -Dsurefire.failIfNoSpecifiedTests=false -Dgame.frames=600 -Dgame.input='...'
 */
public class StartGameWithTelIGame extends StartGame {
}
