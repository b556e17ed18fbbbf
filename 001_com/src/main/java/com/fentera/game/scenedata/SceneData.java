/*
 * Loads and holds the actors of one scene and the shared type data they point to. Type data for
 * all eight kinds is read once from actorData.bytes into a static map. Each scene is then read
 * from sceneData/<id>.bytes into one list per kind, in the fixed order of types, and cached by id
 * in getSceneData. loadAssetManager and release walk those lists by kind, and callers fetch a
 * kind's list through getIndexByType.
 */
package com.fentera.game.scenedata;

import com.fentera.util.libgdx.Log;
import com.fentera.util.libgdx.ResourceManager;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class SceneData {

	/**
	 * Both directory prefixes are put in front of every data and asset path and must be set before
	 * any load.
	 */
	public static String dataDir = "";

	public static String assetDir = "";

	public static final int TYPE_ALL = 0;
	public static final int TYPE_BG = 1;
	public static final int TYPE_SPRITE = 2;
	public static final int TYPE_PARTICAL = 3;
	public static final int TYPE_BLOCK = 4;
	public static final int TYPE_MONSTER = 5;
	public static final int TYPE_WORLDMAPICON = 6;
	public static final int TYPE_PLAYER = 7;
	public static final int TYPE_LEVELDATA = 8;

	public static final int SCENCE_ICONTYPE_NOMARL = 1;

	public static final int SCENCE_ICONTYPE_LIMITTIME = 2;
	public static final int SCENCE_ICONTYPE_DEFENCE = 3;
	public static final int SCENCE_ICONTYPE_BOSS = 4;
	public static final int SCENCE_ICONTYPE_MOVIE = 5;
	public static final int SCENCE_ICONTYPE_UNLIMIT = 6;
	
	/**
	 * This order is both the order of records in the data files and the index order of
	 * allActorList.
	 */
	public static int[] types = new int[] {TYPE_BG,TYPE_SPRITE,TYPE_PARTICAL,TYPE_BLOCK,TYPE_MONSTER,TYPE_WORLDMAPICON,TYPE_PLAYER,TYPE_LEVELDATA };

	@SuppressWarnings("unchecked")
	public ArrayList<Actor>[] allActorList = new ArrayList[types.length];
	/**
	 * Static cache of type data, keyed by kind and then by data id, shared by every scene.
	 */
	public static HashMap<Integer, HashMap<Integer, ActorData>> actorData = new HashMap<Integer, HashMap<Integer, ActorData>>();

	public static HashMap<Integer, SceneData> scencedataMap = new HashMap<Integer, SceneData>();

	public static SceneData getSceneData(int id) {
		SceneData sceneData;
		// Each scene id is built and loaded once, then reused from the map.
		if (scencedataMap.containsKey(id)) {
			sceneData = scencedataMap.get(id);
		} else {
			sceneData = new SceneData();
			sceneData.init(id);
			scencedataMap.put(id, sceneData);
		}
		return sceneData;
	}

	/**
	 * Counter for genID; each call returns the current value and then adds one.
	 */
	private static long id = 100000000000000L;

	private int sceneId;

	private int maxWave;

	public void init(int sceneId) {

		System.out.println("scencedata id = " + sceneId);
		// Type data must be loaded before the scene, since each Actor.init looks its data up
		// there.
		loadAllActorData();

		this.sceneId = sceneId;

		resetAllActor(sceneId);

	}

	public void resetAllActor(int sceneId) {
		try {
			DataInputStream dis = new DataInputStream(
					ResourceManager.getFile(dataDir + "sceneData/" + sceneId
							+ ".bytes").read());
			// A fresh array is made on each load; entries for kinds after a failed read stay null.
			allActorList = new ArrayList[types.length];

			for (int i = 0; i < types.length; i++) {
				if (allActorList[i] == null) {
					allActorList[i] = new ArrayList<Actor>();
				}
				
				// Players and level data have no records in a scene file; they only get empty
				// lists.
				if(types[i]==TYPE_PLAYER||types[i]==TYPE_LEVELDATA){
					continue;
				}
				
				if (types[i]==TYPE_MONSTER){
					// For monsters, an int max wave comes before the count.
					maxWave = dis.readInt();
				}
				// Each kind is an int count followed by that many actor records.
				int size = dis.readInt();
				for (int j = 0; j < size; j++) {
					Actor actor = getActor(types[i]);
					actor.init(dis);
					allActorList[i].add(actor);
				}
			}
			dis.close();

		} catch (Exception e) {
			System.out.println("no stage data id = " + sceneId);
			Log.error(e);
		}
	}

	public void loadAssetManager(int type) {
		try {
			for (int i = 0; i < types.length; i++) {
				
				if(types[i]==TYPE_PLAYER||types[i]==TYPE_LEVELDATA){
					continue;
				}
				
				// TYPE_ALL (0) selects every kind; any other value selects only the list of the
				// matching kind.
				if (type==TYPE_ALL||types[i] == type) {
					for (int j = 0; j < allActorList[i].size(); j++) {
						Actor actor = allActorList[i].get(j);
						actor.loadAssetManager();
					}
				}

			}
		} catch (Exception e) {

			Log.error(e);
		}
	}

	
	public void release(int type) {

		try {
			for (int i = 0; i < types.length; i++) {
				
				if(types[i]==TYPE_PLAYER||types[i]==TYPE_LEVELDATA){
					continue;
				}
				
				// Same walk as loadAssetManager, so passing the same type releases the actors it
				// loaded.
				if (type==TYPE_ALL||types[i] == type) {
					for (int j = 0; j < allActorList[i].size(); j++) {
						Actor actor = allActorList[i].get(j);
						actor.release();
					}
				}

			}
		} catch (Exception e) {

			Log.error(e);
		}
	}

	public static Long genID() {
		return id++;
	}

	/**
	 * Returns null for player, level data and unknown kinds, which are never read from scene
	 * files.
	 */
	public static Actor getActor(int type) {

		Actor o = null;
		switch (type) {
		case TYPE_BG:
			o = new BgActor();
			break;
		case TYPE_SPRITE:
			o = new SpriteActor();
			break;
		case TYPE_PARTICAL:
			o = new ParticalActor();
			break;
		case TYPE_BLOCK:
			o = new BlockActor();
			break;
		case TYPE_MONSTER:
			o = new MonsterActor();
			break;
		case TYPE_WORLDMAPICON:
			o = new WorldmapiconActor();
			break;

		}

		return o;
	}

	/**
	 * Gives the allActorList slot for a kind; TYPE_BG and any unknown kind, TYPE_ALL included, map
	 * to slot 0.
	 */
	public static int getIndexByType(int type) {
		int index = 0;
		switch (type) {
		case TYPE_SPRITE:
			index = 1;
			break;
		case TYPE_PARTICAL:
			index = 2;
			break;
		case TYPE_BLOCK:
			index = 3;
			break;
		case TYPE_MONSTER:
			index = 4;
			break;
		case TYPE_WORLDMAPICON:
			index = 5;
			break;
		case TYPE_PLAYER:
			index = 6;
			break;
		case TYPE_LEVELDATA:
			index = 7;
			break;
		}

		return index;
	}

	public static ActorData getActorData(int type) {

		ActorData o = null;
		switch (type) {

		case TYPE_BG:
			o = new BgData();
			break;
		case TYPE_SPRITE:
			o = new SpriteData();
			break;
		
		case TYPE_PARTICAL:
			o = new ParticalData();
			break;
		case TYPE_BLOCK:
			o = new BlockData();
			break;
		case TYPE_MONSTER:
			o = new MonsterData();
			break;
		case TYPE_WORLDMAPICON:
			o = new WorldmapiconData();
			break;
		case TYPE_PLAYER:
			o=new PlayerData();
			break;
		case TYPE_LEVELDATA:
			o=new LevelData();
			break;

		}

		return o;
	}

	public static void loadAllActorData() {
		// Runs once per process: once any kind has been stored, later calls return at once.
		if (actorData.size() > 0) {
			Log.debug("ActorData 已经加载了");
			return;
		}
		try {

			DataInputStream dis = new DataInputStream(ResourceManager.getFile(
					dataDir + "sceneData/" + "actorData.bytes").read());

			
			for (int i = 0; i < types.length; i++) {
				// All eight kinds are read in types order, each as an int count followed by its
				// records.
				int size = dis.readInt();
				HashMap<Integer, ActorData> datas = new HashMap<Integer, ActorData>();
				for (int j = 0; j < size; j++) {
					ActorData data = getActorData(types[i]);
					// The type is set before init so that getLevel works on the new data.
					data.type = types[i];
					data.init(dis);
					// A repeated id replaces the earlier record.
					datas.put(data.getId(), data);
				}
				actorData.put(types[i], datas);
			}

			dis.close();

		} catch (Exception e) {
			Log.error(e);
		}

	}

	public int getSceneId() {
		return sceneId;
	}

	public int getMaxWave() {
		return maxWave;
	}

	public void setMaxWave(int maxWave) {
		this.maxWave = maxWave;
	}

	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public boolean isWorldMap() {
		// Scene ids of 10000 or more are world maps; for example 10001 is one and 9999 is not.
		return sceneId >= 10000 ? true : false;
	}
	
	public ArrayList<Actor> getAllActorListByType(int type){
		return allActorList[getIndexByType(type)];
	}
	
	public static ActorData getActorData(int type,int id){
		
		// Throws NullPointerException if the kind was never loaded, and returns null for an
		// unknown id.
		return actorData.get(type).get(id);
	}

}
