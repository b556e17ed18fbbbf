/*
 * Writes a definitions file, a level 41 file and an empty world map into a temporary folder. The
 * tests then check that SceneData joins each placed actor with its definition, and that a
 * vegetable's attack is worked out from its player data. setUp points Gdx.files at the folder.
 * Both setUp and tearDown empty SceneData's static caches, since they outlive a single test.
 */
package com.fentera.game.scenedata;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.fentera.DirFiles;
import com.fentera.ui.GameData;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Background tiles, sprites, particles, level and player data read from a scene file and the
 * definitions.
 */
public class SceneDataTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private Files files;
	private String dataDir;

	@Before
	public void setUp() {
		// Gdx.files and SceneData.dataDir are static, so their old values are kept for tearDown.
		files = Gdx.files;
		dataDir = SceneData.dataDir;
		Gdx.files = new DirFiles(dir.getRoot());
		// ResourceManager keeps the files it found by name: a folder of this test's own
		SceneData.dataDir = dir.getRoot().getName() + "/";
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
	}

	@After
	public void tearDown() {
		Gdx.files = files;
		SceneData.dataDir = dataDir;
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
	}

	private DataOutputStream file(String name) throws IOException {
		// The path is the folder's root plus dataDir. With dataDir set to the folder's own name,
		// that name appears twice, as in root/<name>/sceneData/41.bytes.
		File f = new File(dir.getRoot(), SceneData.dataDir + "sceneData/" + name);
		f.getParentFile().mkdirs();
		return new DataOutputStream(new FileOutputStream(f));
	}

	private static void string(DataOutputStream out, String s) throws IOException {
		// A string is its length as an int followed by two bytes per char, the form writeChars
		// gives.
		out.writeInt(s.length());
		out.writeChars(s);
	}

	private static void actor(DataOutputStream out, long id, int dataId, int x, int y) throws IOException {
		// A placed actor is its own id as a long, the id of its definition, then x and y.
		out.writeLong(id);
		out.writeInt(dataId);
		out.writeInt(x);
		out.writeInt(y);
	}

	@Before
	public void writeFiles() throws IOException {
		DataOutputStream out = file("actorData.bytes");
		// background, sprite, particle, block, monster, map icon, player, level data
		out.writeInt(1);
		out.writeInt(101);
		string(out, "grass");
		string(out, "map/bgTexture.atlas");
		string(out, "map/bg/grass01.png");
		out.writeInt(1);
		out.writeInt(201);
		string(out, "tree");
		string(out, "Tree");
		string(out, "idle");
		out.writeInt(1);
		out.writeInt(301);
		string(out, "smoke");
		string(out, "particle/smoke.p");
		// Going by the order above, the three zero counts after the particle leave the block,
		// monster and map icon lists empty, so the next entry is player 8.
		for (int i = 0; i < 3; i++)
			out.writeInt(0);
		out.writeInt(1);
		out.writeInt(8);
		string(out, "LaJiao");
		string(out, "PC_LaJiao");
		out.writeInt(1007);
		out.writeInt(20); // attack
		out.writeInt(3); // per level
		for (int i = 0; i < 3; i++)
			out.writeInt(0);
		out.writeFloat(1.5f);
		out.writeFloat(0);
		out.writeInt(0);
		out.writeInt(1);
		out.writeInt(41);
		string(out, "1-41");
		out.writeInt(90);
		out.close();

		out = file("41.bytes");
		// Two background tiles 256 apart, one sprite and one particle, then empty block and wave
		// lists and two more zero counts.
		out.writeInt(2);
		actor(out, 1, 101, 0, 0);
		actor(out, 2, 101, 256, 0);
		out.writeInt(1);
		actor(out, 3, 201, 120, 300);
		out.writeInt(1);
		actor(out, 4, 301, 200, 500);
		out.writeInt(0);
		out.writeInt(0); // waves
		out.writeInt(0);
		out.writeInt(0);
		out.close();

		// an empty world map
		out = file(GameData.getWorldMapId(GameData.guanka) + ".bytes");
		// Seven zero counts leave every list of the world map empty. The second test relies on
		// this file being read to bring in the definitions.
		for (int i = 0; i < 7; i++)
			out.writeInt(0);
		out.close();
	}

	@Test
	public void sceneActorsGetTheirDefinitions() {
		// Background index 1 is the second tile, at x 256. Each asserted path or name comes from
		// the definition that the actor's dataId points to, and level 41's time is 90.
		SceneData scene = SceneData.getSceneData(41);
		BgActor bg = (BgActor) scene.getAllActorListByType(SceneData.TYPE_BG).get(1);
		assertEquals(256, bg.getX());
		assertEquals("map/bgTexture.atlas", bg.getActorData().getAtals());
		assertEquals("map/bg/grass01.png", bg.getActorData().getAtalsPng());
		SpriteActor sprite = (SpriteActor) scene.getAllActorListByType(SceneData.TYPE_SPRITE).get(0);
		assertEquals(300, sprite.getY());
		assertEquals("Tree", sprite.getActorData().getSpineName());
		assertEquals("idle", sprite.getActorData().getSpineAction());
		ParticalActor partical = (ParticalActor) scene.getAllActorListByType(SceneData.TYPE_PARTICAL).get(0);
		assertEquals("particle/smoke.p", partical.getActorData().getParticle());
		assertEquals(90, ((LevelData) SceneData.getActorData(SceneData.TYPE_LEVELDATA, 41)).getTime());
	}

	@Test
	public void vegetableAttackComesFromItsPlayerData() {
		int[] land = GameData.player_beibao[7];
		// Slot 1 holds 1007, the value written for player 8, and slot 2 holds 5. So the expected
		// attack is the base 20 plus (5 − 1) × 3 = 32. The old array goes back in finally because
		// GameData is static.
		GameData.player_beibao[7] = new int[] { 0, 1007, 5, 0, 500, -1, -1, -1, -1, -1, -1 };
		try {
			// no scene loaded yet (the farm opened from the world list): the world map's brings the definitions
			assertEquals(20 + 4 * 3, GameData.getPlayerAP(7));
		} finally {
			GameData.player_beibao[7] = land;
		}
	}
}
