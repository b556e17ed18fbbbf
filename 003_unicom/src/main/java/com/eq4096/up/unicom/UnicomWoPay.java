/*
 * Adapts the Utils payment library to the host SDK's IPlugin interface. The constructor posts
 * library initialization to the UI thread of the SDK's activity. If no activity exists yet,
 * init_flag stays 0, and onResume and onPause retry. exec parses a JSON request and dispatches on
 * its "method" field. A pay request is handed to the library on the UI thread and answered later
 * through service_callback from a result listener; more_game and unknown methods are answered at
 * once. The request JSON object itself is filled with result fields and sent back as the reply.
 */
package com.eq4096.up.unicom;

import android.app.Activity;

import com.eq4096.up.Sdk;
import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.eq4096.up.utils.Ref;
import com.unicom.dcLoader.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnicomWoPay implements IPlugin {
  
  String info;
  /**
   * 0 until the UI-thread init task reaches its config step, where it becomes 1 even if the
   * library call before it threw.
   */
  int init_flag = 0;

  public UnicomWoPay() {
    init();
  }
  public void init2() throws Exception{
    // With no activity there is no UI thread to post to, so init is skipped and left to the next
    // onResume or onPause.
    if(Sdk.getSdk().act == null) {
      init_flag = 0;
      return;
    }
    Sdk.getSdk().act.runOnUiThread(new Runnable(){
      public void run() {
        /* 省略参数检查，默认参数设置ok  */
      try{
      // getMethod throws NoSuchMethodException when the library lacks initPayContext with this
      // signature, so the reflective invoke is skipped and the catch logs the older-library
      // message.
      Utils.class.getMethod("initPayContext", Activity.class,
                  Utils.UnipayPayResultListener.class);
        // Passes the activity and a listener that only logs the init outcome; no reply is sent for
        // init.
        Ref.invoke_method(Utils.getInstances(), "com.unicom.dcLoader.Utils",
                "initPayContext", new Class[] {Activity.class, Utils.UnipayPayResultListener.class}, 
                new Object[]{Sdk.getSdk().act, new Utils.UnipayPayResultListener(){
                public void PayResult(String paycode, int flag, int flag2, String error){
                  /*
                   * paycode:支付的计费点 flag: 1 支付成功 2 支付失败 3 支付取消
                   * error:支付失败的错误信息
                   */
                  debug.out("UnicomWoPay init result: " + paycode + ";" + flag + ";" + flag2 +";"+ error);
                }
        }});
      }catch(Exception e){
              try{e.printStackTrace();
              debug.out("unicom wo < 3.0");
              }catch(Exception ee){}
      }

      // Runs after the init attempt whether or not it threw, and records the flag in the shared
      // service config under pay_unicom_wo.
      try{
        init_flag = 1;
        service.pthis.config.put("pay_unicom_wo", init_flag);
      }catch(Exception e){}
      }
    });

  }
  public void init() {
    try {
      init2();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Rebuilds the descriptor on every call and caches it in info, so on an exception the previous
   * string is returned, or null if none was built yet.
   */
  public String getInfo() {
    try {
      JSONObject json = new JSONObject();
      json.put("name", "UNICOM_WO");
      json.put("version", "0.0.1");
      json.put("url", "http://123456");
      json.put("file", "unicomwo.jar");
      JSONArray arr = new JSONArray();
      arr.put("pay");
      arr.put("more_game");
      json.put("support", arr);
      info = json.toString();
      debug.out("UnicomWoPay paygetinfo");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return info;
  }

  public void exec(final String src, final Object reply) {
    try {
      final JSONObject json = new JSONObject(src);
      // A missing method field becomes "unknow", which falls through to the -99 reply.
      final String method = json.optString("method", "unknow");
      // 向sdk申请话费定购
      if("pay".equals(method)) {
        // exec returns before payment finishes; the only reply for pay comes from the listener
        // below.
        Sdk.getSdk().act.runOnUiThread(new Runnable(){
          public void run() {
                    try {
                    JSONObject unicom_data = json.getJSONObject("data");
                    //应用游戏在这个地方将payid(计费点)传进来
                    final String type = unicom_data.optString("wo_type", "single"); /* 支付方式 */
                      final Utils.UnipayPayResultListener listen = 
                            new Utils.UnipayPayResultListener(){
                        public void PayResult(String paycode, int flag, int flag2, String error){
                          /*
                           * paycode:支付的计费点 flag: 1 支付成功 2 支付失败 3 支付取消
                           * error:支付失败的错误信息
                           */

                          /* 根据flag, flag2调游戏自己的处理逻辑 */
                          try {
                              // Overwrites the request's method field, so the reply echoes the
                              // original request plus these result fields.
                              json.put("method", "pay_result");
                              json.put("wo_paycode", paycode);
                              json.put("wo_flag", flag);
                              json.put("wo_flag2", flag2);
                              json.put("wo_error", error);

                              int ret = 0;
                              // For example, flag 1 gives ret 0, flag 2 or 3 gives -2, flag 5
                              // gives -5, and flag 0 also gives 0.
                              switch(flag) {
                                  case 1:
                                      ret = 0;
                                      break;
                                  case 2:
                                      ret = -2;
                                      break;
                                  case 3:
                                      ret = -2;
                                      break;
                                  default:
                                      ret = 0 - flag;
                                      break;

                              }

                              json.put("ret", ret);
                              service_callback.callback(reply, json.toString(), ret);
                          } catch(Exception e) {
                              e.printStackTrace();
                          }
                         } };
                    if("single".equals(type)) {
                      // getString throws when a key is absent; the outer catch prints it and no
                      // callback follows.
                      final String payid = unicom_data.getString("wo_payid");
                      Utils.getInstances().pay(Sdk.getSdk().act, payid, listen);
                    } else if("online".equals(type)) {
                      final String payid = unicom_data.getString("wo_payid");
                      final String monthtype = unicom_data.getString("wo_monthtype");
                      final String orderId = unicom_data.getString("orderId");
                      Utils.getInstances().payOnline(Sdk.getSdk().act, payid, monthtype, orderId, listen);
                    }
          } catch (Exception e) {
            e.printStackTrace();
          }
          } 
        });

      } else if("more_game".equals(method)) {
        // Unlike pay, this runs on the caller's thread and replies with ret 0 right after the call
        // returns.
        Utils.getInstances().moreGame(Sdk.getSdk().act); 
        json.put("ret", 0);
        service_callback.callback(reply, json.toString(), 0);
      } else {
        json.put("ret", -99);
        service_callback.callback(reply, json.toString(), -99);
      }

    } catch (Exception e) {
      e.printStackTrace();
      
    }
    
  }

  public void onResume(String src, Object reply) {

    // init only posts its work to the UI thread, so init_flag may still be 0 when the library call
    // below runs.
    if(init_flag == 0) init();
    Utils.getInstances().onResume(Sdk.getSdk().act);
  }
  public void onPause(String src, Object reply) {
    if(init_flag == 0) init();
    Utils.getInstances().onPause(Sdk.getSdk().act);

  }
  /**
   * The remaining lifecycle hooks are no-ops for this plugin.
   */
  public void onDestroy(String src, Object reply) {
    
  }
  public void onNewIntent(String src, Object reply) {
    
  }
  public void onActivityResult(String src, Object reply) {
    
  }

}
