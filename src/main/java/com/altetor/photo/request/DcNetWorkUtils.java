/*
 * Sends the app's HTTP requests through the DcHttpClient singleton and turns each reply into an
 * android.os.Message posted to a Handler that the caller supplies. Each public method builds a URL
 * through ApiUrl and sends it. Four of them also send a "params" form field that holds Gson JSON,
 * AES-encrypted and then URL-encoded twice. In the Volley success callback, resultCode 0 posts a
 * success `what` code with a parsed bean, list, JSONObject or raw text. Any other resultCode posts
 * the failure code, which is always the next number up. Transport failures all go through
 * errorDispose, which maps the Volley error type to codes 10000 to 10004.
 */
package com.altetor.photo.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.constant.ApiUrl;
import com.altetor.photo.utils.AESUtil;
import com.altetor.photo.utils.Logger;
import com.altetor.photo.utils.ShareDataUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the shared Gson. Every method returns at once, and results arrive later
 * only as Handler messages, so callers must read `what` to learn which request finished and how.
 */
public class DcNetWorkUtils {
    /**
     * Used only for parsing replies, through getGson. The encryption paths build their own new
     * Gson for serializing instead.
     */
    private static Gson gson;

    /**
     * The credentials and device details go only into the URL that ApiUrl.login builds, and the
     * body is null. On success the whole reply object is mapped onto LoginUserBean and sent as
     * what=4. On failure, what=5 carries resultMsg.
     */
    public static void getLogin(Context mContext, String userName, String password, String device_model, String device_mac, final Handler handler) {

        String addUrl = ApiUrl.login(userName, password, device_model, device_mac);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // optInt falls back to 0 when resultCode is missing or not numeric. A reply like
                // {"resultMsg":"x"} therefore takes the success branch. Every resultCode check in
                // this class shares this behaviour.
                if (jsonObject.optInt("resultCode") == 0) {
                    ResultBeans.LoginUserBean userBeans = getGson().fromJson(jsonObject.toString(), ResultBeans.LoginUserBean.class);
                    handler.sendMessage(createMsg(4, userBeans));
                } else {
                    handler.sendMessage(createMsg(5,jsonObject.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    //版本更新
    public static void getPadAPPVersion(final Context mContext, final Handler handler) {
        // Success (53) sends the whole reply parsed as AppVersionBean. Failure (54) sends
        // resultMsg.
        String addUrl = ApiUrl.getVersion();
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                System.out.println("jsonObject===111111111111" + jsonObject.toString());

                if (jsonObject.optInt("resultCode") == 0) {
                    ResultBeans.AppVersionBean versionBeans = getGson().fromJson(jsonObject.toString(), ResultBeans.AppVersionBean.class);
                    handler.sendMessage(createMsg(53, versionBeans));

                } else {
                    handler.sendMessage(createMsg(54,jsonObject.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    // 获取消息列表
    public static void getMessageInfo(Context mContext,String areaId, final Handler handler) {
        // The area id reaches the server only through the URL that ApiUrl.getMessage builds.
        String addUrl = ApiUrl.getMessage(areaId);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Success also needs a non-empty noticeList. optString returns "" when the key is
                // absent, so a missing list is sent as failure 15 with resultMsg. An empty JSON
                // array prints as "[]", which has length 2, so it still passes. In that case the
                // list sent as 14 is empty.
                if (response.optInt("resultCode") == 0&&response.optString("noticeList").length()>0) {
                    List<ResultBeans.MessageItem> messageList = getGson().fromJson(response.toString(), ResultBeans.MessageList.class).noticeList;
                    handler.sendMessage(createMsg(14, messageList));
                } else {
                    handler.sendMessage(createMsg(15,response.optString("resultMsg")));
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });

    }

    //订单合并提交（按尺码）
    public static void submitOrderInfoBySize(Context mContext,List<ResultBeans.OrderDataListBySize> allDataList,List<ResultBeans.StoryPackageParamsListInfo> storyPackageList,final Handler handler) {
        // Both lists go into one map under orderInfoList and storyPackageList. The map is
        // serialized, encrypted and sent as the single "params" form field through postWithURL1,
        // whose listener receives the reply as a String. Success and failure both carry resultMsg.
        // The codes 18 and 19 are the same ones submitOrderInfo uses, so the Handler cannot tell
        // the two submits apart by `what`.
        Map<String, Object> dataMap;
        try {
            Map<String, String> params = new HashMap<>();
            dataMap = new HashMap<>();
            dataMap.put("orderInfoList", allDataList);
            dataMap.put("storyPackageList", storyPackageList);
            // Encoding is applied twice. A cipher text containing "a+b" becomes "a%2Bb" after the
            // first pass and "a%252Bb" after the second. The receiving side has to decode twice to
            // recover it.
            params.put("params", URLEncoder.encode(URLEncoder.encode(AESUtil.Encrypt(new Gson().toJson(dataMap), "CHANGE_ME_AESKEY"), "UTF-8"), "UTF-8"));
            String addUrl = ApiUrl.getSubmitOrderBySize();
            DcHttpClient.getInstance().postWithURL1(mContext, addUrl, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Because the reply arrives as text, it is parsed here. Text that is not a
                        // JSON object throws JSONException, which is only printed. In that case
                        // the Handler gets no message at all.
                        JSONObject jo = new JSONObject(response);
                        if (jo.optInt("resultCode") == 0) {
                            handler.sendMessage(createMsg(18, jo.optString("resultMsg")));
                        } else {
                            handler.sendMessage(createMsg(19, jo.optString("resultMsg")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("response:" + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    errorDispose(handler, volleyError);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    //订单合并提交
    public static void submitOrderInfo(Context mContext,List<ResultBeans.SumOrderDataList> allDataList,List<ResultBeans.StoryPackageParamsListInfo> storyPackageList,final Handler handler) {
        // Same pipeline and message codes as submitOrderInfoBySize. Only the element type of the
        // order list and the ApiUrl endpoint differ.
        Map<String, Object> dataMap;
        try {
            Map<String, String> params = new HashMap<>();
            dataMap = new HashMap<>();
            dataMap.put("orderInfoList", allDataList);
            dataMap.put("storyPackageList", storyPackageList);
            params.put("params", URLEncoder.encode(URLEncoder.encode(AESUtil.Encrypt(new Gson().toJson(dataMap), "CHANGE_ME_AESKEY"), "UTF-8"), "UTF-8"));
            String addUrl = ApiUrl.getSubmitOrder();
            DcHttpClient.getInstance().postWithURL1(mContext, addUrl, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.optInt("resultCode") == 0) {

                            handler.sendMessage(createMsg(18, jo.optString("resultMsg")));
                        } else {
                            handler.sendMessage(createMsg(19, jo.optString("resultMsg")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("response:" + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    errorDispose(handler, volleyError);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //获取尺码分配列表
    public static void getCustomerSizeAssign(Context mContext,String orderDetailsCode,String directlyCustomerCode,final Handler handler) {
        // The two codes are put in a map that ApiUrl turns into the URL, and the body is null. The
        // request goes through getWithURLOrCache. Success (59) sends the datas list from
        // CustomerSizeAssign, and failure (60) sends resultMsg.
        Map<String, String> params = new HashMap<>();
        params.put("orderDetailsCode", orderDetailsCode);
        params.put("directlyCustomerCode", directlyCustomerCode);
        String addUrl = ApiUrl.getCustomerSizeAssign(params);
        DcHttpClient.getInstance().getWithURLOrCache(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    System.out.println("response==getCustomerSizeAssign=="+response.toString());
                    List<ResultBeans.CustomerSizeAssignInfo> sizeDatas = getGson().fromJson(response.toString(), ResultBeans.CustomerSizeAssign.class).datas;
                    handler.sendMessage(createMsg(59, sizeDatas));
                } else {
                    handler.sendMessage(createMsg(60,response.optString("resultMsg")));

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        }, false);

    }

    //查询A标产品
    public static void downloadAmarkProductInfo(Context mContext,String orderDetailsCode,String isInner,final Handler handler) {
        // The endpoint depends on isInner. With null, "" or "2", the full orderDetailsCode goes to
        // getAmarkProduct. With "1", only the part before the first underscore goes to
        // getAmarkProductByInner. Any other non-empty value matches neither inner branch, so
        // addUrl keeps its initial value when the post is made.
        String addUrl = "";
        if(isInner!=null&& !isInner.equals("")){
            if(isInner.equals("2")){
                addUrl = ApiUrl.getAmarkProduct(orderDetailsCode);
            }else if(isInner.equals("1")){
                // For example, "A01_05" splits into ["A01","05"] and "A01" is sent. A code with no
                // underscore is passed unchanged as element 0.
                String orderActivityCode = orderDetailsCode.split("_")[0];
                addUrl = ApiUrl.getAmarkProductByInner(orderActivityCode);
            }
        }else{
            addUrl = ApiUrl.getAmarkProduct(orderDetailsCode);
        }
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    // Success (93) sends the proMarksAInfoList list. Failure (94) sends resultMsg.
                    List<ResultBeans.AmarkProductInfo> productAMarkData = getGson().fromJson(response.toString(), ResultBeans.DownloadAmarkProduct.class).proMarksAInfoList;
                    handler.sendMessage(createMsg(93, productAMarkData));
                } else {
                    handler.sendMessage(createMsg(94,response.optString("resultMsg")));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }



    //查询服装
    public static void downloadTopProductInfo(Context mContext,String orderDetailsCode,String isInner,final Handler handler) {
        // Chooses the endpoint with the same isInner rules as downloadAmarkProductInfo. Unlike
        // that method, success (67) sends the reply as raw JSON text and leaves parsing to the
        // Handler.
        String addUrl = "";
        if(isInner!=null&& !isInner.equals("")){
            if(isInner.equals("2")){
                addUrl = ApiUrl.getTopProduct(orderDetailsCode);
            }else if(isInner.equals("1")){
                String orderActivityCode = orderDetailsCode.split("_")[0];
                addUrl = ApiUrl.getTopProductByInner(orderActivityCode);
            }
        }else{
            addUrl = ApiUrl.getTopProduct(orderDetailsCode);
        }
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    handler.sendMessage(createMsg(67, response.toString()));
                } else {
                    handler.sendMessage(createMsg(68,response.optString("resultMsg")));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }


    // ******** 一次性在线锁单时,下载单品数据 *************
    public static void getOnlinSumeOrders(Context mContext,String userCode,String userName,String sessionId,String orderDetailsCode,String directlyCustomerCode, final Handler handler) {
        // All five values go into the URL through ApiUrl.getOnlineSumOrders. Both outcomes send
        // the full reply text, with 63 for success and 64 for failure, not resultMsg.
        // getOnlineOrders uses the same two codes but sends a parsed list and resultMsg. A Handler
        // serving both must check the type of obj.
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userName", userName);
        params.put("sessionId", sessionId);
        params.put("orderDetailsCode", orderDetailsCode);
        params.put("directlyCustomerCode", directlyCustomerCode);
        String addUrl = ApiUrl.getOnlineSumOrders(params);
        DcHttpClient.getInstance().getWithURLOrCache(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response.optInt("resultCode") == 0) {
                    handler.sendMessage(createMsg(63, response.toString()));
                } else {
                    handler.sendMessage(createMsg(64,response.toString()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        },false);
    }

    // ******** 在线锁单时,下载单品数据 *************
    public static void getOnlineOrders(Context mContext,String userCode,String userName,String sessionId,String orderDetailsCode,String owner, final Handler handler) {
        // Similar to getOnlinSumeOrders, but it takes an owner parameter and success (63) sends
        // the orderList parsed into DownSumOrderInfo beans.
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userName", userName);
        params.put("sessionId", sessionId);
        params.put("orderDetailsCode", orderDetailsCode);
        params.put("owner", owner);
        String addUrl = ApiUrl.getOnlineOrders(params);
        DcHttpClient.getInstance().getWithURLOrCache(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response.optInt("resultCode") == 0) {
                    List<ResultBeans.DownSumOrderInfo> orderDatas = getGson().fromJson(response.toString(), ResultBeans.DownloadSumOrderList.class).orderList;
                    handler.sendMessage(createMsg(63, orderDatas));
                } else {
                    handler.sendMessage(createMsg(64,response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        },false);
    }

    //根据尺码分配的合并下载
    public static void getOnlineOrdersBySizeAssign(Context mContext,String userCode,String sessionId,String orderDetailsCode,String directlyCustomerCode,final Handler handler) {
        // The four values are serialized and encrypted the same way as the order submits, rather
        // than being placed in the URL. Both outcomes send the full reply text, with 22 for
        // success and 23 for failure. As with the other text replies, a JSONException means
        // nothing reaches the Handler.
        Map<String, String> params;
        Map<String, String> value = new HashMap<>();
        value.put("userCode", userCode);
        value.put("sessionId", sessionId);
        value.put("orderDetailsCode", orderDetailsCode);
        value.put("directlyCustomerCode", directlyCustomerCode);

        try {
            params = new HashMap<>();
            params.put("params", URLEncoder.encode(URLEncoder.encode(AESUtil.Encrypt(new Gson().toJson(value), "CHANGE_ME_AESKEY"), "UTF-8"), "UTF-8"));
            String addUrl = ApiUrl.getOnlineOrdersBySizeAssignPost();
            DcHttpClient.getInstance().postWithURL1(mContext, addUrl, params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.optInt("resultCode") == 0) {
                            handler.sendMessage(createMsg(22, response));
                        } else {
                            handler.sendMessage(createMsg(23, response));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("response:" + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    errorDispose(handler, volleyError);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // ******** 上传评价 *************
    public static void submitCommentScores(Context mContext,CommentInfo mCurCommentInfo, List<ScoreInfo> mScoreInfo,final Handler handler) {
        // Copies CommentInfo fields into an UploadCommentScores bean under the server's names. For
        // example, areaId becomes orderActivityCode, orderDetailsCode becomes
        // orderActivityDetailCode, styleNo becomes productCode and userCode becomes customerCode.
        // Each ScoreInfo becomes a PadScores entry. Both arguments are dereferenced, so neither
        // may be null.
        Map<String, String> params = new HashMap<>();
        ResultBeans.UploadCommentScores dataList = new ResultBeans.UploadCommentScores();
        dataList.setComment(mCurCommentInfo.getFeedbackInfo());
        dataList.setCustomerCode(mCurCommentInfo.getUserCode());
        dataList.setCustomerName(mCurCommentInfo.getUserName());
        dataList.setOrderActivityCode(mCurCommentInfo.getAreaId());
        dataList.setOrderActivityDetailCode(mCurCommentInfo.getOrderDetailsCode());
        dataList.setProductCode(mCurCommentInfo.getStyleNo());
        List<ResultBeans.PadScores> padScores =  new ArrayList<>();
        // Each score name and value is copied in list order. An empty list leaves padScores empty,
        // and the empty list is still set on the bean.
        if(mScoreInfo.size()>0){
            for (int i = 0; i < mScoreInfo.size(); i++) {
                ResultBeans.PadScores score = new ResultBeans.PadScores();
                score.scoreText =  mScoreInfo.get(i).getScoreName();
                score.scoreValue = mScoreInfo.get(i).getScoreValue();
                padScores.add(score);
            }
        }
        dataList.setPadScores(padScores);
        System.out.println("new Gson().toJson(dataList)==" + new Gson().toJson(dataList));
        String s = AESUtil.Encrypt(new Gson().toJson(dataList), "CHANGE_ME_AESKEY");
        // If encoding throws here, only the stack trace is printed. params then stays without a
        // "params" entry and the request below is still sent.
        try {
            params.put("params", java.net.URLEncoder.encode(java.net.URLEncoder.encode(s, "UTF-8"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // ApiUrl receives the bean itself, in addition to the encrypted copy that travels in the
        // form body.
        String addUrl = ApiUrl.submitCommentScores(dataList);
        DcHttpClient.getInstance().postWithURL1(mContext, addUrl, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response===" + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // Both outcomes send resultMsg, as 24 or 25. submitProductComments reuses
                    // these codes but sends a CommentInfo list on success, so obj differs by
                    // sender.
                    if (jo.optInt("resultCode") ==0){
                        handler.sendMessage(createMsg(24,jo.optString("resultMsg")));
                    }else{
                        handler.sendMessage(createMsg(25,jo.optString("resultMsg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                System.out.println("response:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                errorDispose(handler, volleyError);
            }
        });
    }
    // ******** 上传评价 *************
    public static void submitProductComments(Context mContext,CommentInfo mCurCommentInfo,String userCode,String productCode,String userName,String sessionId,String orderDetailsCode,String type, final Handler handler) {
        // The identifying fields always go into the URL map. feedbackInfo and submitTime are added
        // only when mCurCommentInfo is non-null, so passing null sends a request without them.
        // Success (24) sends the feedbackList parsed from the reply.
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userName", userName);
        params.put("sessionId", sessionId);
        params.put("orderDetailsCode", orderDetailsCode);
        params.put("productCode", productCode);
        params.put("type", type);
        if(mCurCommentInfo != null){
            params.put("feedbackInfo", mCurCommentInfo.getFeedbackInfo());
            params.put("submitTime", mCurCommentInfo.getSubmitTime());
        }
        String addUrl = ApiUrl.submitProductComments(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response.optInt("resultCode") == 0) {
                    List<CommentInfo> commentInfos = getGson().fromJson(response.toString(), ResultBeans.CommentsDataList.class).feedbackList;
                    handler.sendMessage(createMsg(24, commentInfos));
                } else {
                    handler.sendMessage(createMsg(25,response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                errorDispose(handler, volleyError);
            }
        });
    }

    // ******** 加载评论内容 *************
    public static void getProductRemarks(Context mContext,String userCode,String userName,String sessionId,String orderDetailsCode, final Handler handler) {
        // Sends only identifying fields in the URL map. Success (32) sends the feedbackList as
        // CommentInfo beans, parsed through the same CommentsDataList wrapper as
        // submitProductComments.
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userName", userName);
        params.put("sessionId", sessionId);
        params.put("orderDetailsCode", orderDetailsCode);

        String addUrl = ApiUrl.getProductRemarks(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response.optInt("resultCode") == 0) {
                    List<CommentInfo> commentInfos = getGson().fromJson(response.toString(), ResultBeans.CommentsDataList.class).feedbackList;
                    handler.sendMessage(createMsg(32, commentInfos));
                } else {
                    handler.sendMessage(createMsg(33,response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                errorDispose(handler, volleyError);
            }
        });
    }

    public static void getCommentScores(Context mContext, String userCode, String orderDetailsCode, final Handler handler) {

        // The caller's userCode and orderDetailsCode are sent under the server's names
        // customerCode and orderActivityDetailCode. Success (61) sends the datas list of
        // CommentScores.
        Map<String, String> params = new HashMap<>();
        params.put("customerCode", userCode);
        params.put("orderActivityDetailCode", orderDetailsCode);

        String addUrl = ApiUrl.getCommentScores(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response.optInt("resultCode") == 0) {
                    System.out.println("response--------------" + response.toString());
                    List<ResultBeans.CommentScores> commentInfos = getGson().fromJson(response.toString(), ResultBeans.CommentScoresList.class).datas;
                    handler.sendMessage(createMsg(61, commentInfos));
                } else {
                    handler.sendMessage(createMsg(62, response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    //获取全部产品图片包版本
    public static void getAllProductsPic(Context mContext,final Handler handler) {
        // Takes no parameters. Success (77) sends the padPicPackageVersion list, and failure (78)
        // sends resultMsg.
        String addUrl = ApiUrl.getAllProductsPicUrl();
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    List<ResultBeans.PadPicPackageVersion> info = getGson().fromJson(response.toString(), ResultBeans.ProductsPicInfo.class).padPicPackageVersion;
                    handler.sendMessage(createMsg(77, info));
                } else {
                    handler.sendMessage(createMsg(78,response.optString("resultMsg")));
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    /**
     * @description 提交产品标记结果
     * @param styleNo 产品款号
     * @param status  产品标记
     */

    public static void commitProductStatus(Context mContext, String styleNo, String status, final Handler handler){//通过用户code以及orderDetailsCode提交产品状态
        // orderDetailsCode, userCode and userName are read from shared preferences, not passed in,
        // so they must have been saved there before this call. Only styleNo and status come from
        // the caller, sent as productCode and productMark. Both outcomes carry resultMsg, as 79 or
        // 80.
        String orderDetailsCode =ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        String userCode = ShareDataUtils.getSharedStringData(mContext,"LINING", "userCode");
        String userName = ShareDataUtils.getSharedStringData(mContext,"LINING", "userName");
        Map<String,String> params = new HashMap<>();
        params.put("orderDetailsCode",orderDetailsCode);
        params.put("userCode",userCode);
        params.put("userName",userName);
        params.put("productCode",styleNo);
        params.put("productMark",status);
        System.out.println("commitProductStatus from " + mContext.toString() + "status = " + status);
        String addUrl = ApiUrl.commitProductStatus(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0){
                    handler.sendMessage(createMsg(79,response.optString("resultMsg")));
                }else {
                    handler.sendMessage(createMsg(80,response.optString("resultMsg")));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    public static void getProductStatus(Context mContext, String orderDetailsCode,String userCode,String userName, final Handler handler){//通过用户code以及orderDetailsCode查询产品状态
        Map<String, String> params = new HashMap<>();
        params.put("orderDetailsCode", orderDetailsCode);
        params.put("userCode", userCode);
        params.put("userName", userName);
        String addUrl = ApiUrl.getProductStatus(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0){
                    // Unlike the other success paths, this one puts the JSONObject itself in obj.
                    // The receiver reads fields from it directly.
                    handler.sendMessage(createMsg(81,response));
                }else {
                    handler.sendMessage(createMsg(82,response.optString("resultMsg")));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    //获取数据包信息
    public static void getProductUpData(Context mContext, String orderDetailsCode, final Handler handler) {

        // Success (39) sends the dataPackageInfo list parsed as ProductUpData beans. Failure (40)
        // sends resultMsg.
        String addUrl = ApiUrl.getUpDatas(orderDetailsCode);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    List<ResultBeans.ProductUpData> productUpDatas = getGson().fromJson(response.toString(), ResultBeans.DataPackageInfo.class).dataPackageInfo;
                    handler.sendMessage(createMsg(39, productUpDatas));
                } else {
                    handler.sendMessage(createMsg(40,response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    //获取单品分析比例
    public static void getProductMarkData(Context mContext, String orderDetailsCode, final Handler handler) {
        // Success (89) sends proMarksPercentList as ProductMarkData beans. Failure (90) sends
        // resultMsg.
        Map<String, String> params = new HashMap<>();
        params.put("orderDetailsCode", orderDetailsCode);
        String addUrl = ApiUrl.getProductMarks(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("resultCode") == 0) {
                            List<ResultBeans.ProductMarkData> productMarkDatas = getGson().fromJson(response.toString(), ResultBeans.ProductMarkDataInfo.class).proMarksPercentList;
                            handler.sendMessage(createMsg(89, productMarkDatas));
                        } else {
                            handler.sendMessage(createMsg(90,response.optString("resultMsg")));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        errorDispose(handler, volleyError);
                    }
                });
    }

    //获取产品评分
    public static void getProductScoreAverageData(Context mContext, String orderDetailsCode, final Handler handler) {
        // Success (91) sends proScoreInfoDtoList as ProductProductScoreAverageData beans. Failure
        // (92) sends resultMsg.
        Map<String, String> params = new HashMap<>();
        params.put("orderDetailsCode", orderDetailsCode);
        String addUrl = ApiUrl.getProductScoreAverageUrl(params);
        DcHttpClient.getInstance().postWithURL(mContext, addUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("resultCode") == 0) {
                    List<ResultBeans.ProductProductScoreAverageData> productScoreAverageDatas = getGson().fromJson(response.toString(), ResultBeans.ProductProductScoreAverageDataInfo.class).proScoreInfoDtoList;
                    handler.sendMessage(createMsg(91, productScoreAverageDatas));
                } else {
                    handler.sendMessage(createMsg(92,response.optString("resultMsg")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorDispose(handler, volleyError);
            }
        });
    }

    /**
     * Builds a new Message with `what` set to the given code. obj is assigned only for a non-null
     * value, so a null argument leaves obj at its default null. Every Handler message in this
     * class is built here.
     */
    public static Message createMsg(int aOrderdownloadSuc, Object annotation) {
        Message msg = new Message();
        msg.what = aOrderdownloadSuc;
        if (annotation != null) {
            msg.obj = annotation;
        }
        return msg;
    }

    /**
     * Same as the two-argument form, and additionally stores an int in arg1 for receivers that
     * need a second number besides `what`.
     */
    public static Message createMsg(int aOrderdownloadSuc, int arg1, Object annotation) {
        Message msg = new Message();
        msg.what = aOrderdownloadSuc;
        if (annotation != null) {
            msg.obj = annotation;
        }
        msg.arg1 = arg1;
        return msg;
    }




    /**
     * Creates the shared Gson on first use and returns the same instance afterwards. All reply
     * parsing in this class goes through it.
     */
    private static Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Turns a Volley failure into one Handler message whose code depends on the error's class. It
     * then logs the message and class name.
     */
    private static void errorDispose(Handler handler, VolleyError volleyError) {
        String msgError = volleyError.getMessage();
        // TextUtils.isEmpty is true for null as well as "", so a null message becomes "". Without
        // this, a NetworkError with no message would read "Unknown Network Error null" instead of
        // "Unknown Network Error ".
        if (TextUtils.isEmpty(msgError)) {
            msgError = "";
        }
        // Order matters here. In Volley, NoConnectionError is a subclass of NetworkError. If the
        // NetworkError test came first, a lost connection would be reported as 10002 instead of
        // 10001.
        if (volleyError instanceof AuthFailureError) {
            handler.sendMessage(createMsg(10000, "Auth Failure Error " + msgError));
        } else if (volleyError instanceof NoConnectionError) { // 服务器连接失败
            handler.sendMessage(createMsg(10001, "示例订货会与服务器失去联系,请稍后重试"));
        } else if (volleyError instanceof NetworkError) {
            handler.sendMessage(createMsg(10002, "Unknown Network Error " + msgError));
        } else if (volleyError instanceof ParseError) {
            handler.sendMessage(createMsg(10003, "数据解析错误,请稍后重试"));
        }else if (volleyError instanceof ServerError) {
            // ServerError, TimeoutError and every other error type all use code 10004. Only the
            // text in obj tells them apart.
            handler.sendMessage(createMsg(10004, "示例订货会与服务器失去联系,请稍后重试"));
        } else if (volleyError instanceof TimeoutError) {
            handler.sendMessage(createMsg(10004, "网络连接超时,请稍后重试"));
        }else {
            handler.sendMessage(createMsg(10004, "网络连接异常,请稍后重试"));
        }
        // Logs after the Handler message is sent, and includes the concrete error class name to
        // help identify the failure.
        Logger.e(" onErrorResponse== " + msgError + "  class:" + volleyError.getClass().getName());
    }

}
