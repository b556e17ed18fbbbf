/*
 * Builds world 1's scene files in a temporary folder, starts the game and opens map 10001. It sets
 * the stage array so that stages 1 and 2 are open and stage 3 is locked, then taps icons as a
 * player would. waitFor steps frames until the expected module is on top. tearDown restores every
 * shared static the test changed.
 */
package com.fentera.ui;

import static com.fentera.veggies3.SceneFiles.actor;
import static com.fentera.veggies3.SceneFiles.files;
import static com.fentera.veggies3.SceneFiles.head;
import static com.fentera.veggies3.SceneFiles.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.game.scenedata.SceneData;
import com.fentera.game.scenedata.WorldmapiconActor;
import com.fentera.net.UI_Message;
import com.fentera.util.ui.CCButton;
import com.fentera.veggies3.GameTestBase;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The map of world 1 from a scene file written here (stages 1 to 3, stage 3 not yet
 * reached), run by the started game and tapped on the screen.
 */
public class WorldMapTest extends GameTestBase {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Copy of world 1's stage array, taken before any test edits it. GameData.GameGuanka is static
	 * and shared, so tearDown copies it back in place.
	 */
	private final byte[] stages = GameData.GameGuanka[0].clone();

	@After
	public void tearDown() throws Exception {
		// Drops only the sceneData/ names this test registered and leaves other entries in files()
		// alone.
		files().keySet().removeIf(name -> name.startsWith("sceneData/"));
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
		System.arraycopy(stages, 0, GameData.GameGuanka[0], 0, stages.length);
	}

	@Test
	public void anOpenStageGoesToThePreBattleScreenALockedOneStaysClosed() throws Exception {
		writeScenes();
		startGame();
		waitFor(UI_Title.class);
		GameData.isHardModel = false;
		// Stages 1 and 2 get non-negative values and stage 3 gets -1. The loop below expects
		// exactly the first two icons to be open.
		GameData.GameGuanka[0][0] = 3;
		GameData.GameGuanka[0][1] = 0;
		GameData.GameGuanka[0][2] = -1;
		// A marker value: the locked tap must leave it at 7, and the open tap must replace it.
		GameData.guanka2 = 7;
		GameManager.ResetToRunModule(new WorldMap(10001));
		waitFor(WorldMap.class);
		WorldMap map = (WorldMap) top();
		assertEquals(3, map.worldMapIconList.size());
		for (int i = 0; i < 3; i++) {
			WorldmapiconActor icon = (WorldmapiconActor) map.worldMapIconList.get(i);
			assertTrue(icon.getButton().isVisible());
			assertEquals(i < 2, icon.isOpen());
		}

		// Index 2 is the locked stage 3, so a message module opens instead of the pre-battle
		// screen.
		tap(icon(map, 2));
		waitFor(UI_Message.class);// 通过第2关后开启
		assertEquals(7, GameData.guanka2);
		back();
		waitFor(WorldMap.class);

		// The second icon is open, so the tap leads to the equipment screen, sets guanka to 0 and
		// changes guanka2 from 7 to 1.
		tap(icon(map, 1));
		waitFor(UI_EquipMent_Player.class);
		assertEquals(0, GameData.guanka);
		assertEquals(1, GameData.guanka2);
	}

	private static CCButton icon(WorldMap map, int index) {
		return ((WorldmapiconActor) map.worldMapIconList.get(index)).getButton();
	}

	/** Component works in pixels with y up, shifted by the black board's DW. */
	private void tap(CCButton b) {
		// For example, a button at (60, 300) sized 80 x 40 is tapped at x 100 + DW and y SH - 320,
		// its centre flipped to y pointing down.
		tap(b.getX() + b.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (b.getY() + b.getHeight() / 2));
	}

	private void waitFor(Class<? extends Module> type) {
		// Steps at most 300 frames and stops as soon as a module of the type is on top.
		for (int i = 0; i < 300 && !type.isInstance(top()); i++)
			frame();
		// Compares classes exactly, so a subclass on top still fails here. An empty stack compares
		// as null.
		assertEquals(type, top() == null ? null : top().getClass());
	}

	/**
	 * actorData.bytes (a background tile, a stage icon, the tomato) and the map 10001.bytes (the tile, the icons of
	 * stages 1, 2 and 3), handed to the game under the names it reads (format: README, "Assets").
	 */
	private void writeScenes() throws Exception {
		// Each section starts with its entry count, and each entry starts with head(out, id, name)
		// followed by its paths.
		DataOutputStream out = scene("actorData.bytes");
		out.writeInt(1);// 背景
		head(out, 1, "bg");
		string(out, "otherImage/GameBgTexture.atlas");
		string(out, "otherImage/GameBg/target.png");
		out.writeInt(0);// 精灵
		out.writeInt(0);// 粒子
		out.writeInt(0);// 障碍
		out.writeInt(0);// 怪
		out.writeInt(1);// 地图图标
		head(out, 1, "icon");
		string(out, "otherImage/worldmapiconTexture.atlas");
		string(out, "otherImage/worldmapicon/close.png");
		string(out, "otherImage/worldmapicon/open.png");
		string(out, "otherImage/worldmapicon/hard.png");
		// The icon type closes the icon entry.
		out.writeInt(SceneData.SCENCE_ICONTYPE_NOMARL);
		out.writeInt(1);// 番茄: the vegetable the pre-battle screen shows
		head(out, 1, "tomato");
		string(out, "PC_TomatoA");
		for (int v : new int[] { 1000, 10, 1, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(2);
		out.writeFloat(0);
		out.writeInt(0);
		out.writeInt(0);// 关卡
		out.close();

		out = scene("10001.bytes");
		// The map places actor id 1 as its background at (0, 0), leaves the following sections
		// empty and then lists three icons.
		out.writeInt(1);
		actor(out, 1, 0, 0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);// 无怪
		out.writeInt(0);
		out.writeInt(3);
		for (int i = 0; i < 3; i++) {
			// Icons use actor id 1, sit 150 apart at y 300, and are each followed by their stage
			// number, 1 to 3.
			actor(out, 1, 60 + 150 * i, 300);
			out.writeInt(i + 1);
		}
		out.close();
	}

	private DataOutputStream scene(String name) throws Exception {
		// The file lives in the temporary folder, but the game looks it up under the sceneData/
		// key, so the map is read from here.
		File file = new File(dir.getRoot(), name);
		files().put("sceneData/" + name, new FileHandle(file));
		return new DataOutputStream(new FileOutputStream(file));
	}
}
