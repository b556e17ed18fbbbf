/*
 * Turns game-side analytics calls into TalkingData events. collectTG is the entry point: it picks
 * a handler by string key and passes it the first element of the value array. Most handlers strip
 * a fixed "name=" style prefix by length and some map the numeric remainder through a static label
 * table. They then report through TalkingDataGA.onEvent, TDGAMission, TDGAItem or
 * TDGAVirtualCurrency. The two charge handlers read the shared static Payment.orderID, so it must
 * hold the current order before they run. getID stands apart and derives an identifier from
 * manifest meta-data or the package name.
 */
package com.fentera.technology;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fentera.technology.iap.Payment;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

/**
 * TalkingData 统计接口辅助类
 */
public class TalkingGame {

    /**
     * Labels indexed by the number after "IAP=" in purchaseMadeIAP, so "IAP=3" reports "258000金币".
     * The table has 19 entries, and a number outside 0 to 18 throws
     * ArrayIndexOutOfBoundsException.
     */
    static String[] smsname = {

    "130000金币", "60000金币", "20000金币", "258000金币", "1200宝石", "200宝石", "1888宝石", "2586宝石",
            "500宝石", "一键成熟", "开启第二场景", "当月首次补签", "当月第二次补签", "当月三次以上补签", "缤纷钻石礼包", "至尊钻石礼包",
            "限时打折 1888宝石", "限时打折 2586宝石", "购买伪装恐龙5个"

    };
    /**
     * Indexed by the number after "name=" in giftRecieved. Slot 0 is empty, so real labels start
     * at 1, and "name=2" reports "VIP2".
     */
    static String[] giftRecieved = {

    "", "VIP1", "VIP2", "VIP3", "VIP4", "VIP5", "VIP6", "VIP7", "VIP8"

    };
    /**
     * Indexed by the number after "time=". Valid indexes run 0 to 11: "time=1" reports "0~5分钟",
     * and index 0 reports an empty label.
     */
    static String[] timeSaver = {

    "", "0~5分钟", "5~15分钟", "15分钟~30分钟", "30分钟~60分钟", "60分钟~120分钟", "120分钟~240分钟",
            "240分钟~420分钟", "420分钟~660分钟", "660分钟~960分钟", "960分钟~1320分钟", "1320分钟~1760分钟"

    };

    /**
     * Indexed by the number after "mission=". Index 6 is an empty string, and 7 or more throws.
     */
    static String[] Complete = {

    "任意关卡完成5关", "升级3次蔬菜", "探索幸运树2次", "杀100个怪", "使用3次道具", "种植一个蔬菜", ""

    };

    /**
     * Returns the string meta-data "PID" from the manifest. When that is absent or the package
     * lookup fails, it returns the part of the package name after its last '.' or '_'.
     */
    public static String getID(Activity context) {
        ApplicationInfo info = null;
        PackageManager packageManager = context.getPackageManager();
        String id = null;
        try {
            info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                id = info.metaData.getString("PID");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Also reached when PID is stored as a non-string type, because Bundle.getString then
        // returns null.
        if (info == null || id == null) {
            String packageName = context.getPackageName();
            int lastPoint = packageName.lastIndexOf(".");
            int lastUnderLink = packageName.lastIndexOf("_");
            // Whichever separator comes later wins: for "com.demo.game_42" the '_' follows the
            // last '.', giving "42". With neither separator, last is -1 and substring(0) keeps the
            // whole name. A name that ends in a separator is returned unchanged.
            int last = Math.max(lastPoint, lastUnderLink);
            if (last < packageName.length() - 1) {
                id = packageName.substring(last + 1);
            } else {
                id = packageName;
            }
        }

        return id;
    }

    /**
     * Dispatches on exact, case-sensitive key matches. An unmatched key is ignored, and the two
     * consumption keys are matched only to be dropped. Handlers that read val need a non-null
     * array with at least one element, or the lookup throws. The handlers for treeCleaner,
     * treeRefresh, openTreasureBox and TiaoZhanMoShi take no argument.
     */
    public static void collectTG(String key, String[] val) {

        // This key is tested by a standalone if, outside the chain below. After it runs, the chain
        // is still evaluated, but none of its keys equals "purchaseMadeIAP", so nothing else
        // fires.
        if (key.equals("purchaseMadeIAP"))
            purchaseMadeIAP(val[0]);
        if (key.equals("purchaseMadeIAPWhere"))
            purchaseMadeIAPWhere(val[0]);
        else if (key.equals("purchaseMadeShop"))
            purchaseMadeShop(val[0]);
        else if (key.equals("levelStart"))
            levelStart(val[0]);
        else if (key.equals("levelComplete"))
            levelComplete(val[0]);
        else if (key.equals("levelFail"))
            levelFail(val[0]);
        else if (key.equals("uniqueLevelPlayer"))
            uniqueLevelPlayer(val[0]);
        else if (key.equals("propUsed"))
            propUsed(val[0]);
        else if (key.equals("giftRecieved"))
            giftRecieved(val[0]);
        else if (key.equals("timeSaver"))
            timeSaver(val[0]);
        else if (key.equals("skillLocked"))
            skillLocked(val[0]);
        else if (key.equals("skillRefresh"))
            skillRefresh(val[0]);
        else if (key.equals("treeCleaner"))
            treeCleaner();
        else if (key.equals("treeRefresh"))
            treeRefresh();
        else if (key.equals("openTreasureBox"))
            openTreasureBox();
        else if (key.equals("plantVeggie"))
            plantVeggie(val[0]);
        else if (key.equals("LBused"))
            LBused(val[0]);
        else if (key.equals("YCused"))
            YCused(val[0]);
        else if (key.equals("MGused"))
            MGused(val[0]);
        else if (key.equals("TDused"))
            TDused(val[0]);
        else if (key.equals("HCused"))
            HCused(val[0]);
        else if (key.equals("WDused"))
            WDused(val[0]);
        else if (key.equals("LJused"))
            LJused(val[0]);
        else if (key.equals("veggieUpgrade"))
            veggieUpgrade(val[0]);
        else if (key.equals("fastUpgrade"))
            fastUpgrade(val[0]);
        else if (key.equals("starWining"))
            starWining(val[0]);
        else if (key.equals("XinmissionComplete"))
            XinmissionComplete(val[0]);
        else if (key.equals("remark"))
            remark(val[0]);
        else if (key.equals("宝石消耗") || key.equals("金币消耗")) {
            // 宝石、金币消耗不统计
        }
        else if (key.equals("XinShouYinDao"))
            XinShouYinDao(val[0]);

        else if (key.equals("1levelFailway"))
            levelFailway1(val[0]);

        else if (key.equals("2levelfailway"))
            levelFailway2(val[0]);

        else if (key.equals("3levelfailway"))
            levelFailway3(val[0]);

        else if (key.equals("4levelfailway"))
            levelFailway4(val[0]);

        else if (key.equals("TiaoZhanMoShi"))
            TiaoZhanMoShi();

        else if (key.equals("GongNengChuFa"))
            GongNengChuFa(val[0]);

        else if (key.equals("MeiRiQianDao"))
            MeiRiQianDao(val[0]);

        else if (key.equals("RanShaoShuCai"))
            RanShaoShuCai(val[0]);
        else if (key.equals("TeQuanMa"))
            TeQuanMa(val[0]);
        // 困难模式
        else if (key.equals("levelStarthard"))
            levelStarthard(val[0]);
        else if (key.equals("levelCompletehard"))
            levelCompletehard(val[0]);
        else if (key.equals("levelFailhard"))
            levelFailhard(val[0]);

        else if (key.equals("FangYuTaShengJi"))
            FangYuTaShengJi(val[0]);

        else if (key.equals("GuanKaJiFei"))
            GuanKaJiFei(val[0]);

        else if (key.equals("JiSuShengJiBaoShi"))
            JiSuShengJiBaoShi(val[0]);
        else if (key.equals("ZhongZhiJiaSuBaoShi"))
            ZhongZhiJiaSuBaoShi(val[0]);
        else if (key.equals("ShuaXinJiNengBaoShi"))
            ShuaXinJiNengBaoShi(val[0]);

        else if (key.equals("GouMaiJiFei"))
            GouMaiJiFei(val[0]);

        else if (key.equals("XinXieDaiShuCai"))
            XinXieDaiShuCai(val[0]);

        else if(key.equals("GuankaFuHuo"))
        	GuankaFuHuo(val[0]);
    }

    /**
     * Records the charge against Payment.orderID first, then reports the charge-point label looked
     * up in smsname. A non-numeric suffix throws NumberFormatException after the charge is already
     * recorded.
     */
    public static void purchaseMadeIAP(String val) {
        TDGAVirtualCurrency.onChargeSuccess(Payment.orderID);
        Map map = new HashMap();
        map.put("计费点", smsname[Integer.parseInt(val.substring("IAP=".length(), val.length()))]);
        TalkingDataGA.onEvent("计费成功", map);
    }

    /**
     * Passes the text after "location=" through unparsed as the progress value.
     */
    public static void purchaseMadeIAPWhere(String val) {
        Map map = new HashMap();

        map.put("关卡进度", val.substring("location=".length(), val.length()));

        TalkingDataGA.onEvent("第一次计费成功", map);
    }

    public static void purchaseMadeShop(String val) {

        Map map = new HashMap();

        map.put("道具类型", val.substring("item=".length(), val.length()));

        TalkingDataGA.onEvent("购买道具", map);
    }

    /**
     * The prefix is dropped by length only, never checked: "level=7" opens mission "7", but
     * "lvl=12" yields "" and a string shorter than six characters throws
     * StringIndexOutOfBoundsException. levelComplete and levelFail must pass the same suffix to
     * close this mission.
     */
    public static void levelStart(String val) {
        TDGAMission.onBegin(val.substring("level=".length(), val.length()));

    }

    public static void levelComplete(String val) {
        TDGAMission.onCompleted(val.substring("level=".length(), val.length()));

    }

    /**
     * Every failure is reported with the same fixed reason string, whatever caused it.
     */
    public static void levelFail(String val) {
        TDGAMission.onFailed(val.substring("level=".length(), val.length()), "亲！你的手太慢了");

    }

    public static void uniqueLevelPlayer(String val) {

        Map map = new HashMap();
        map.put("关卡", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("用户关卡流失", map);

    }

    /**
     * Counts one use of the item named after "item=".
     */
    public static void propUsed(String val) {
        TDGAItem.onUse(val.substring("item=".length(), val.length()), 1);

    }

    /**
     * Parses the suffix as an index into giftRecieved and reports one item use of that label, not
     * a custom event.
     */
    public static void giftRecieved(String val) {

        int ID = Integer.parseInt(val.substring("name=".length(), val.length()));

        TDGAItem.onUse(giftRecieved[ID], 1);
    }

    public static void timeSaver(String val) {

        Map map = new HashMap();
        map.put("剩余时间",
                timeSaver[Integer.parseInt(val.substring("time=".length(), val.length()))]);
        TalkingDataGA.onEvent("宝石加速", map);

    }

    public static void skillLocked(String val) {
        Map map = new HashMap();
        map.put("数量", val.substring("amount=".length(), val.length()));
        TalkingDataGA.onEvent("锁定技能", map);

    }

    /**
     * The parsed cost is used twice: as the price of a single purchase and as an Integer event
     * value. So "cost=20" records one purchase at 20 and an event whose 宝石数 is 20. The suffix must
     * parse as an int.
     */
    public static void skillRefresh(String val) {

        Map map = new HashMap();
        int ID = Integer.parseInt(val.substring("cost=".length(), val.length()));
        TDGAItem.onPurchase("刷新蔬菜技能", 1, ID);
        map.put("宝石数", ID);
        TalkingDataGA.onEvent("刷新蔬菜技能", map);

    }

    /**
     * Sends a constant key/value pair, so the event only counts occurrences. treeRefresh,
     * openTreasureBox, TiaoZhanMoShi, RanShaoShuCai and TeQuanMa follow the same pattern.
     */
    public static void treeCleaner() {

        Map map = new HashMap();
        map.put("清扫", "次数");
        TalkingDataGA.onEvent("树清扫功能", map);

    }

    public static void treeRefresh() {

        Map map = new HashMap();
        map.put("刷新财宝", "次数");
        TalkingDataGA.onEvent("刷新树上财宝", map);

    }

    public static void openTreasureBox() {

        Map map = new HashMap();
        map.put("开启", "次数");
        TalkingDataGA.onEvent("开启宝箱", map);

    }

    public static void plantVeggie(String val) {

        Map map = new HashMap();
        map.put("蔬菜种类", val.substring("veggie=".length(), val.length()));
        TalkingDataGA.onEvent("种植蔬菜", map);

    }

    /**
     * All seven carry handlers report the same event name and differ only in the map key. The
     * analytics side tells vegetables apart by that key, and the value is the text after "level=".
     */
    public static void LBused(String val) {

        Map map = new HashMap();
        map.put("萝卜", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void YCused(String val) {

        Map map = new HashMap();
        map.put("洋葱", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void MGused(String val) {

        Map map = new HashMap();
        map.put("蘑菇", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void TDused(String val) {

        Map map = new HashMap();
        map.put("土豆", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void HCused(String val) {

        Map map = new HashMap();
        map.put("花菜", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void WDused(String val) {

        Map map = new HashMap();
        map.put("豌豆", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void LJused(String val) {

        Map map = new HashMap();
        map.put("辣椒", val.substring("level=".length(), val.length()));
        TalkingDataGA.onEvent("携带蔬菜", map);

    }

    public static void veggieUpgrade(String val) {

        Map map = new HashMap();
        map.put("蔬菜种类", val.substring("rank=".length(), val.length()));
        TalkingDataGA.onEvent("升级蔬菜", map);

    }

    public static void fastUpgrade(String val) {
        Map map = new HashMap();
        map.put("快速升级的等级", val.substring("jump=".length(), val.length()));
        TalkingDataGA.onEvent("极速升级", map);
    }

    /**
     * The star total after "star=" is passed as text, not parsed.
     */
    public static void starWining(String val) {

        Map map = new HashMap();
        map.put("星星总数", val.substring("star=".length(), val.length()));
        TalkingDataGA.onEvent("打完40关", map);

    }

    /**
     * The number after "mission=" indexes Complete, so "mission=0" reports its first entry.
     */
    public static void XinmissionComplete(String val) {

        Map map = new HashMap();
        map.put("任务列表",
                Complete[Integer.parseInt(val.substring("mission=".length(), val.length()))]);
        TalkingDataGA.onEvent("每日任务", map);

    }

    public static void remark(String val) {

        Map map = new HashMap();
        map.put("补签的次数", val.substring("time=".length(), val.length()));
        TalkingDataGA.onEvent("每日登陆", map);

    }

    public static void costgems(String val) {

    }

    public static void costgold(String val) {

    }

    /**
     * Passes val unchanged, with no prefix stripped. The four levelFailway methods, GongNengChuFa,
     * MeiRiQianDao, XinXieDaiShuCai and GuankaFuHuo do the same.
     */
    public static void XinShouYinDao(String val) {

        Map map = new HashMap();
        map.put("事件", val);
        TalkingDataGA.onEvent("新手引导", map);

    }

    /**
     * The four failway handlers share one event name and tell the level segment apart by map key,
     * "1段关卡" through "4段关卡".
     */
    public static void levelFailway1(String val) {

        Map map = new HashMap();

        map.put("1段关卡", val);

        TalkingDataGA.onEvent("关卡失败途径", map);
    }

    public static void levelFailway2(String val) {

        Map map = new HashMap();

        map.put("2段关卡", val);

        TalkingDataGA.onEvent("关卡失败途径", map);
    }

    public static void levelFailway3(String val) {

        Map map = new HashMap();

        map.put("3段关卡", val);

        TalkingDataGA.onEvent("关卡失败途径", map);
    }

    public static void levelFailway4(String val) {

        Map map = new HashMap();

        map.put("4段关卡", val);

        TalkingDataGA.onEvent("关卡失败途径", map);
    }

    public static void TiaoZhanMoShi() {

        Map map = new HashMap();

        map.put("挑战", "次数");

        TalkingDataGA.onEvent("挑战模式", map);
    }

    public static void GongNengChuFa(String val) {

        Map map = new HashMap();

        map.put("功能类型", val);

        TalkingDataGA.onEvent("功能触发", map);
    }

    public static void MeiRiQianDao(String val) {

        Map map = new HashMap();

        map.put("签到天数", val);

        TalkingDataGA.onEvent("每日签到", map);
    }

    /**
     * Takes val but ignores it, so only the count reaches the event.
     */
    public static void RanShaoShuCai(String val) {

        Map map = new HashMap();

        map.put("蔬菜蓄力", "次数");

        TalkingDataGA.onEvent("燃烧蔬菜使用", map);
    }

    public static void TeQuanMa(String val) {

        Map map = new HashMap();

        map.put("特权码使用", "次数");

        TalkingDataGA.onEvent("特权码", map);
    }

    /**
     * Prefixes the mission id with "困难" so hard-mode missions never share an id with normal ones:
     * "level=7" opens "困难7". The matching complete and fail calls apply the same prefix.
     */
    public static void levelStarthard(String val) {
        TDGAMission.onBegin("困难" + val.substring("level=".length(), val.length()));
    }

    public static void levelCompletehard(String val) {

        TDGAMission.onCompleted("困难" + val.substring("level=".length(), val.length()));
    }

    public static void levelFailhard(String val) {

        TDGAMission.onFailed("困难" + val.substring("level=".length(), val.length()), "亲！你的手太慢了");

    }

    public static void FangYuTaShengJi(String val){
        Map map = new HashMap();

        map.put("防御塔等级", val.substring("level=".length(), val.length()));

        TalkingDataGA.onEvent("防御塔升级进阶", map);
    }

    public static void GuanKaJiFei(String val){
        Map map = new HashMap();

        map.put("关卡", val.substring("location=".length(), val.length()));

        TalkingDataGA.onEvent("计费关卡", map);
    }

    /**
     * Records one purchase priced at the gem amount after "baoshi=". The next two methods do the
     * same under other item names.
     */
    public static void JiSuShengJiBaoShi(String val){

        int ID = Integer.parseInt(val.substring("baoshi=".length(), val.length()));
        TDGAItem.onPurchase("极速升级", 1, ID);

    }
    public static void ZhongZhiJiaSuBaoShi(String val){
        int ID = Integer.parseInt(val.substring("baoshi=".length(), val.length()));
        TDGAItem.onPurchase("宝石加速", 1, ID);

    }
    public static void ShuaXinJiNengBaoShi(String val){
        int ID = Integer.parseInt(val.substring("baoshi=".length(), val.length()));
        TDGAItem.onPurchase("刷蔬菜技能", 1, ID);

    }

    /**
     * Records the charge the same way as purchaseMadeIAP, but reports the raw suffix after "IAP="
     * instead of looking it up in smsname, so any suffix is accepted.
     */
    public static void GouMaiJiFei(String val){
        TDGAVirtualCurrency.onChargeSuccess(Payment.orderID);
        Map map = new HashMap();
        map.put("计费点", val.substring("IAP=".length(), val.length()));
        TalkingDataGA.onEvent("计费成功", map);
    }

    public static void XinXieDaiShuCai(String val){

        Map map = new HashMap();

        map.put("蔬菜类型", val);

        TalkingDataGA.onEvent("新携带蔬菜出场", map);

    }
    public static void GuankaFuHuo(String val){
        Map map = new HashMap();

        map.put("复活列表", val);

        TalkingDataGA.onEvent("关卡复活购买", map);

    }
}
