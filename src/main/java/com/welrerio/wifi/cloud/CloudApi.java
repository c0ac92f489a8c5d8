package com.welrerio.wifi.cloud;

import android.os.Build;
import android.text.TextUtils;

import common.utils.hex.HexUtils;

import com.google.gson.JsonObject;
import com.welrerio.wifi.Data.model.SceneItem;
import com.welrerio.wifi.WebService.Models.AlexaRequest;
import com.welrerio.wifi.WebService.Models.AlexaUrlResponse;
import com.welrerio.wifi.WebService.Models.BaseResponse;
import com.welrerio.wifi.WebService.Models.InsideIcon;
import com.welrerio.wifi.WebService.Models.LoginResponse;
import com.welrerio.wifi.WebService.Models.ModuleDetailInfo;
import com.welrerio.wifi.WebService.Models.Nation;
import com.welrerio.wifi.WebService.Models.RegisterResponse;
import com.welrerio.wifi.WebService.Models.SOAddGroup;
import com.welrerio.wifi.WebService.Models.SOBindModuleItem;
import com.welrerio.wifi.WebService.Models.SODataCommandItem;
import com.welrerio.wifi.WebService.Models.SODeviceNameInfo;
import com.welrerio.wifi.WebService.Models.SOGroupAddDelete;
import com.welrerio.wifi.WebService.Models.SOGroupInfo;
import com.welrerio.wifi.WebService.Models.SOModuleItem;
import com.welrerio.wifi.WebService.Models.SOOTACheckCode;
import com.welrerio.wifi.WebService.Models.SOSaveSceneDetailItem;
import com.welrerio.wifi.WebService.Models.SOSceneItem;
import com.welrerio.wifi.WebService.Models.SOUpdateInfo;
import com.welrerio.wifi.WebService.Models.SOUserAccount;
import com.welrerio.wifi.WebService.Models.SoAppUpdateDetail;
import com.welrerio.wifi.WebService.Models.SoAppUpdateInfo;
import com.welrerio.wifi.WebService.Models.SoShareDeviceDetail;
import com.welrerio.wifi.WebService.Models.SynchronizeGroupScene;
import com.welrerio.wifi.WebService.Models.WidgetResponse;
import com.welrerio.wifi.WebService.NewHttp.RxHttpBase;
import com.welrerio.wifi.WebService.NewHttp.JsonHelper;
import com.welrerio.wifi.WebService.NewHttp.RequestBodyFactory;
import com.welrerio.wifi.WebService.NewHttp.ResponseObserver;
import com.welrerio.wifi.WebService.NewHttp.RetrofitClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;

public class CloudApi extends RxHttpBase {
    /**
     * Single monitor shared by every blocking call. awaitResponse waits on it, and notifyWaiter
     * wakes every thread waiting on it; each goes back to waiting until its own response is done.
     */
    private static final Object lock = new Object();

    /**
     * 上传场景
     * @param sceneItem 本地场景信息
     * @return 远程场景信息
     */
    public static Observable<SOSceneItem> uploadScene(SceneItem sceneItem) {
        JsonObject json = new JsonObject();
        // Body keys are sent exactly as written, for example "sceneUniId" with a lower-case "d".
        // The scene name comes from the item itself.
        json.addProperty("sceneUniId", sceneItem.getSceneUniId());
        json.addProperty("sceneName", sceneItem.getSceneName());
        json.addProperty("fileMd5", sceneItem.getFileMd5());
        json.addProperty("fileFormat", sceneItem.getFileFormat());
        return wrap(getService().saveScene(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 上传场景
     * @param sceneItem 本地场景信息
     * @return 远程场景信息
     */
    public static Observable<SOSceneItem> uploadSceneWithName(SceneItem sceneItem, String sceneName) {
        JsonObject json = new JsonObject();
        json.addProperty("sceneUniId", sceneItem.getSceneUniId());
        // Unlike uploadScene, the name comes from the sceneName argument, so the remote name can
        // differ from sceneItem.getSceneName(). All other fields still come from the item.
        json.addProperty("sceneName", sceneName);
        json.addProperty("fileMd5", sceneItem.getFileMd5());
        json.addProperty("fileFormat", sceneItem.getFileFormat());
        return wrap(getService().saveScene(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 绑定到Alexa
     */
    public static Observable<AlexaUrlResponse> bindToAlexa(AlexaRequest alexaRequest) {
        return wrap(getService().bindToAlexa(RequestBodyFactory.create(
                JsonHelper.getInstance().toJson(alexaRequest)
        )).compose(new ResponseObserver<>()));
    }

    /**
     * 检查新版本
     * @param module 硬件模块信息
     * @return 升级信息
     */
    public static Observable<SOUpdateInfo> checkNewVersion(ModuleDetailInfo module) {
        String json = JsonHelper.getInstance().toJson(module);
        return wrap(getService().checkNewVer(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 添加分组
     */
    public static Observable<SOGroupInfo> addUserGroup(SOAddGroup so) {
        String json = JsonHelper.getInstance().toJson(so);
        return wrap(getService().addUserGroup(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 修改设备名称
     * @param device 设备名称
     * @return 是否成功
     */
    public static Observable<Boolean> updateDeviceName(SODeviceNameInfo device) {
        // The endpoint takes a "devices" array, so the single device is wrapped in a one-element
        // list, giving {"devices":[{...}]}.
        ArrayList<SODeviceNameInfo> list = new ArrayList<>();
        list.add(device);
        Map<String, ArrayList<SODeviceNameInfo>> map = new HashMap<>();
        map.put("devices", list);
        String json = JsonHelper.getInstance().toJson(map);
        return wrap(getService().postUpdateDeviceName(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 分组中添加或删除设备，或修改分组名
     * @param addDelete 分组中添加或删除设备，或修改分组名
     * @return 分组信息
     */
    public static Observable<SOGroupInfo> updateGroupAndDevices(SOGroupAddDelete addDelete) {
        String json = JsonHelper.getInstance().toJson(addDelete);
        return wrap(getService().updateGroupAndDevices(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 绑定设备
     * @param module 设备信息
     * @param securityID AES 设备
     * @param opType 操作类型
     * @return true, false
     */
    public static Observable<Boolean> bindDevice(SOModuleItem module, String securityID, String opType) {
        // Only a non-empty securityID selects the AES endpoint. A null or "" securityID leaves the
        // field unset and posts to bindToMeWithModel instead.
        boolean isAES = false;
        SOBindModuleItem item = new SOBindModuleItem();
        // The friendly name sent is the module's deviceName; there is no separate parameter for
        // it.
        item.moduleFriendlyName = module.deviceName;
        item.module = module;
        item.opType = opType;
        if (! TextUtils.isEmpty(securityID)) {
            item.securityID = securityID;
            isAES = true;
        }
        RequestBody body = RequestBodyFactory.create(JsonHelper.getInstance().toJson(item));
        // Both branches send the same body. They differ only in endpoint, and only
        // bindToMeWithModel carries the "https: true" header.
        return ((isAES) ? wrap(getService().bindToMeWithModelAES(body)) : wrap(getService().bindToMeWithModel(body)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 保存场景
     * @param sceneItem 本地场景信息
     * @return 远程场景信息
     */
    public static Observable<SOSceneItem> saveSceneItems(SOSaveSceneDetailItem sceneItem) {
        String json = JsonHelper.getInstance().toJson(sceneItem);
        return wrap(getService().saveSceneItems(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 比较APP版本
     */
    public static Observable<SoAppUpdateInfo> compareAppVersion(SoAppUpdateDetail updateDetail){
        return wrap(getService().versionComparison(RequestBodyFactory.create(
                JsonHelper.getInstance().toJson(updateDetail)
        )).compose(new ResponseObserver<>()));
    }

    /**
     * 分享设备
     * @param shareDevice 待分享的设备信息
     */
    public static Observable<Boolean> shareDevice(SoShareDeviceDetail shareDevice) {
        return wrap(getService().shareDevice(RequestBodyFactory.create(
                JsonHelper.getInstance().toJson(shareDevice)
        )).compose(new ResponseObserver<>()));
    }

    /**
     * 批量（向组内所有设备）添加、修改、删除场景
     * @param synchronizes 待同步的分组场景信息
     */
    public static Observable<SynchronizeGroupScene> batchSyncGroupScene(SynchronizeGroupScene synchronizes) {
        String json = JsonHelper.getInstance().toJson(synchronizes);
        return wrap(getService().batchGroupScene(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 切换服务器
     * @param code 服务器ID
     */
    public static Observable<Boolean> changeServer(String code) {
        // Posts to "change/server", the one path without the "/Dals01" suffix.
        JsonObject json = new JsonObject();
        json.addProperty("serverCode", code);
        return wrap(getService().changeServer(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 关联Alexa
     * @param os 系统
     * @param code 关联码
     */
    public static Observable<Boolean> linkToAlexa(String os, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("os", os);
        json.addProperty("code", code);
        return wrap(getService().linkToAlexa(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 登录请求
     * @param userID 登录ID
     * @param password 登录密码
     * @param clientID 客户端ID
     * @return 返回登录状态
     */
    public static Observable<LoginResponse> login(String userID, String password, String clientID) {
        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        json.addProperty("password", password);
        json.addProperty("clientID", clientID);
        return wrap(getService().login(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 通知口令给远端服务器
     */
    public static Observable<WidgetResponse> manipulateGroup(String uniID, boolean manipulation) {
        JsonObject json = new JsonObject();
        json.addProperty("groupUniID", uniID);
        // Sent as a JSON boolean, true or false, not as a string.
        json.addProperty("manipulation", manipulation);
        return wrap(getService().manipulationGroup(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 发送指令请求
     * @param macAddress 设备ID
     * @param commandItems 指令内容
     * @param responseCount 期望的响应数量
     * @return 返回情况
     */
    public static Observable<String> sendRequestCommand(String macAddress, byte[] commandItems, int responseCount) {
        JsonObject json = new JsonObject();
        json.addProperty("macAddress", macAddress);
        // The bytes go out as one hex string under "hexData", not as a JSON array.
        json.addProperty("hexData", HexUtils.toHex(commandItems));
        // responseCount is passed through unchanged; this method does not check it.
        json.addProperty("responseCount", responseCount);
        return wrap(getService().sendRequestCommand(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 发送批量指令请求
     * @param commandItems 批量指令内容
     * @return 返回批量结果
     */
    public static Observable<Boolean> sendCommandBatch(List<SODataCommandItem> commandItems) {
        // The list is wrapped under "dataCommandItems". An empty list is still posted from here;
        // only sendCommandBatchBlocking skips it.
        Map<String, List<SODataCommandItem>> map = new HashMap<>();
        map.put("dataCommandItems", commandItems);

        String json = JsonHelper.getInstance().toJson(map);
        return wrap(getService().sendCommandBatch(RequestBodyFactory.create(json)))
                .compose(new ResponseObserver<>());
    }

    /**
     * 通知等待线程
     * 提交通知到通知线程，唤醒下。
     */
    static void signalWaiter() {
        // Package-level entry to notifyWaiter, so code outside this class can release a thread
        // blocked in awaitResponse.
        notifyWaiter();
    }

    /**
     * 等待响应
     * @param observable 代发消息
     */
    private static <T> BaseResponse<T> awaitResponse(Observable<T> observable) throws InterruptedException {
        // Blocks the calling thread until its own response is done, then returns this response
        // object. There is no timeout, so it keeps waiting until then or until the
        // thread is interrupted.
        final BaseResponse<T> response = new BaseResponse<>();
        response.data = null;
        // Preset to a failure (code 400 with msg "未知错误"). Any path that does not overwrite these
        // fields therefore reports an error rather than success.
        response.code = 400;
        response.msg = "未知错误";

        observable.subscribe(data -> {
            // On success the code becomes 0 and msg is cleared. These fields are written before
            // notifyWaiter so the woken thread sees the final values.
            response.data = data;
            response.code = 0;
            response.msg = "";
            response.done = true;
            notifyWaiter();
        }, new ErrorHandler(response));

        // Reading response while holding lock orders these reads after the writes made before the
        // notify.
        // A done response is not waited for, so an answer that came before the wait is not lost.
        synchronized (lock) {
            while (!response.done) {
                lock.wait();
            }
            return response;
        }
    }

    /**
     * 阻塞请求批量发送
     */
    public static ApiResult<String> sendCommandBatchBlocking(List<SODataCommandItem> items){
        ApiResult<String> reply = new ApiResult<>();
        // An empty list returns an ApiResult with neither result nor error set, and no request is
        // made. A null list throws NullPointerException here.
        if (items.size() <= 0) return reply;
        try {
            BaseResponse<Boolean> response = awaitResponse(sendCommandBatch(items));
            if (response.isSuccess()) {
                // Success is reported as the string "true", not as a Boolean.
                reply.setResult("true");
            } else {
                // Copies the server code and message, or the preset 400 and "未知错误" when nothing
                // overwrote them.
                reply.setError(response.code, response.msg);
            }
        } catch (InterruptedException e) {
            // On interrupt the reply is returned as it was created, with neither result nor error
            // set.
            e.printStackTrace();
            // The thread stays marked as interrupted for the caller.
            Thread.currentThread().interrupt();
        }
        return reply;
    }

    /**
     * 获取我绑定的设备列表
     * @return 返回我绑定的设备列表
     */
    public static Observable<List<SOModuleItem>> getBoundDevices() {
        return wrap(getService().getMyBindDevicesAndState()
                .compose(new ResponseObserver<>()));
    }

    /**
     * 生成 Code 请求
     * @param module 模块信息
     * @return 校验码
     */
    public static Observable<SOOTACheckCode> genOtaCheckCode(ModuleDetailInfo module) {
        String json = JsonHelper.getInstance().toJson(module);
        JSONObject object;
        try {
            // The module JSON is parsed back into a JSONObject so two fields can be added without
            // changing ModuleDetailInfo.
            object = new JSONObject(json);
            object.put("appSys", "Android");
            // appVer holds the Android API level, not the app version. For example, SDK_INT 30
            // gives "30".
            object.put("appVer", Build.VERSION.SDK_INT+"");
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null instead of a stream, so callers must check for null before using the
            // result.
            return null;
        }
        return wrap(getService().genCheckCode(RequestBodyFactory.create(object.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 关闭遥控器
     * @param macAddress 遥控器ID
     * @return 处理结果
     */
    public static Observable<Boolean> closeRemoteController(String macAddress) {
        return wrap(getService().closeRemoteController(macAddress))
                .compose(new ResponseObserver<>());
    }

    /**
     * 移除远端绑定
     * @param macAddress 设备逻辑ID
     * @param bindedUniID 被绑定的用户ID
     * @return 处理结果
     */
    public static Observable<Boolean> removeBindedUser(String macAddress, String bindedUniID) {
        return wrap(getService().removeBindedUserItem(macAddress, bindedUniID))
                .compose(new ResponseObserver<>());
    }

    /**
     * 注册用户
     * @param userID 用户ID
     * @param password 密码
     * @param serverCode 服务器ID
     * @return 注册结果
     */
    public static Observable<RegisterResponse> registerUser(String userID, String password, String serverCode) {
        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        json.addProperty("password", password);
        json.addProperty("serverCode", serverCode);
        return wrap(getService().registerUser(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 加载国家信息
     * @return 国家信息
     */
    public static Observable<List<Nation>> getNations() {
        return wrap(getService().loadNation())
                .compose(new ResponseObserver<>());
    }

    /**
     * 删除场景
     * @param sceneUniId 场景UID
     * @return 结果
     */
    public static Observable<String> deleteScene(String sceneUniId) {
        // The query key is "sceneUniId", while manipulateScene's body uses "sceneUniID". Keep each
        // casing as it is.
        return wrap(getService().deleteScene(sceneUniId))
                .compose(new ResponseObserver<>());
    }


    /**
     * 上报错误至云服务器
     * @param uniID 设备标识
     * @param errorMessage 错误信息
     */
    public static void reportError(String uniID, String errorMessage) {
        JsonObject json = new JsonObject();
        json.addProperty("uniID", uniID);
        json.addProperty("errorMessage", errorMessage);
        // The success value is dropped and any Throwable is only printed. The caller gets nothing
        // back and cannot tell whether the report arrived.
        wrap(getService().reportError(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>())
                .subscribe(
                        b -> {
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * 获取当前可用用户组列表
     * @return 获取当前可用用户组列表
     */
    public static Observable<List<SOGroupInfo>> getUserGroups() {
        return wrap(getService().getUserGroupList())
                .compose(new ResponseObserver<>());
    }

    /**
     * 删除分组
     * @param groupUniID 分组标识
     * @return 删除结果
     */
    public static Observable<Boolean> deleteUserGroup(String groupUniID) {
        return wrap(getService().deleteUserGroup(groupUniID))
                .compose(new ResponseObserver<>());
    }

    /**
     * 更新密码
     * @param oldPassword 老密码
     * @param newPassword 新密码
     * @return Bool
     */
    public static Observable<Boolean> updatePassword(String oldPassword, String newPassword) {
        JsonObject json = new JsonObject();
        json.addProperty("oldPassword", oldPassword);
        json.addProperty("newPassword", newPassword);
        return wrap(getService().updatePassword(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 读取场景数据
     * @return 读取情况
     */
    public static Observable<List<SOSceneItem>> getScenes() {
        return wrap(getService().loadScene())
                .compose(new ResponseObserver<>());
    }

    /**
     * 找回密码
     * @param userID 用户账号
     * @return 找回结果
     */
    public static Observable<Boolean> forgetPassword(String userID) {
        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        return wrap(getService().forgetPassword(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 读取场景图标
     * @return 返回场景图标
     */
    public static Observable<List<InsideIcon>> getSceneIcons() {
        return wrap(getService().loadSceneIcon()
                .compose(new ResponseObserver<>()));
    }

    /**
     * 读取被绑定用户列表
     * @param macAddress 遥控器MAC地址
     */
    public static Observable<List<SOUserAccount>> getBoundUsers(String macAddress) {
        return wrap(getService().getBindedUserListByMacAddress(macAddress)
                .compose(new ResponseObserver<>()));
    }

    /**
     * 返回Retrofit服务接口
     * @return Retrofit服务接口
     */
    private static CloudService getService() {
        // Called afresh for every request.
        return RetrofitClient.getInstance().create(CloudService.class);
    }

    /**
     * 通知口令给远端服务器
     * @param sceneUniID 场景标识
     */
    public static Observable<WidgetResponse> manipulateScene(String sceneUniID) {
        JsonObject json = new JsonObject();
        json.addProperty("sceneUniID", sceneUniID);
        return wrap(getService().manipulationScene(RequestBodyFactory.create(json.toString())))
                .compose(new ResponseObserver<>());
    }

    /**
     * 移除设备
     * @param deviceID 设备标识
     * @return 返回结果
     */
    public static Observable<Boolean> removeDevice(String deviceID) {
        // deviceID is sent as the macAddress query parameter, so it must be the device MAC.
        return wrap(getService().removeDevice(deviceID))
                .compose(new ResponseObserver<>());
    }


    /**
     * 通知等待线程
     * 提交通知到通知线程，唤醒下。
     */
    private static void notifyWaiter() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 上报插座重置成功
     * @param uniID 设备逻辑id
     */
    public static void reportSocketReset(String uniID) {
        // Nothing is returned, so the caller cannot observe the outcome.
        wrap(getService().resetedSocketSuccess(uniID))
                .compose(new ResponseObserver<Boolean>())
                .subscribe();
    }

    /**
     * 上报固件更新
     * @param uniID 设备逻辑id
     */
    public static void reportUpgradeSuccess(String uniID) {
        // As in reportError, the success value is dropped and errors are only printed.
        wrap(getService().upgradeSuccess(uniID))
                .compose(new ResponseObserver<Boolean>())
                .subscribe(
                        b -> {
                        },
                        Throwable::printStackTrace
                );
    }

    public interface CloudService {
        /**
         * 检查新固件版本
         * @param reqItem 待查询的设备信息
         * @return 查询结果
         */
        @POST("checkNewVer/Dals01")
        Observable<BaseResponse<SOUpdateInfo>> checkNewVer(@Body RequestBody reqItem);

        /**
         * 关闭遥控器
         * @param macAddress 设备ID
         * @return 返回处理结果
         */
        @GET("closeRemoteController/Dals01")
        Observable<BaseResponse<Boolean>> closeRemoteController(@Query("macAddress") String macAddress);

        /**
         * 删除远端绑定用户
         * @param macAddress 设备逻辑ID
         * @param bindedUniID 被绑定的用户ID
         * @return 处理结果
         */
        @GET("removeBindedUserItem/Dals01")
        Observable<BaseResponse<Boolean>> removeBindedUserItem(@Query("macAddress") String macAddress, @Query("bindedUniID") String bindedUniID);

        /**
         * 读取用户组列表
         * @return 返回读取情况
         */
        @GET("getUserGroupList/Dals01")
        Observable<BaseResponse<List<SOGroupInfo>>> getUserGroupList();

        /**
         * 读取场景列表
         * @return 返回读取情况
         */
        @POST("loadScene/Dals01")
        Observable<BaseResponse<List<SOSceneItem>>> loadScene();

        /**
         * 删除设备
         * @param deviceID 设备ID
         * @return 处理结果
         */
        @GET("removeDevice/Dals01")
        Observable<BaseResponse<Boolean>> removeDevice(@Query("macAddress") String deviceID);

        /**
         * 修改设备名称
         * @param deviceItem 设备信息
         * @return 处理结果
         */
        @POST("postUpdateDeviceName/Dals01")
        Observable<BaseResponse<Boolean>> postUpdateDeviceName(@Body RequestBody deviceItem);

        /**
         * 读取我绑定的设备列表
         * @return 返回我绑定的设备列表
         */
        @GET("getMyBindDevicesAndState/Dals01")
        Observable<BaseResponse<List<SOModuleItem>>> getMyBindDevicesAndState();

        /**
         * 删除一个分组
         * @param uniId 分组ID
         * @return 处理结果
         */
        @GET("deleteUserGroup/Dals01")
        Observable<BaseResponse<Boolean>> deleteUserGroup(@Query("groupUniID") String uniId);

        /**
         * 批量
         * (添加/修改/删除) 场景到群组
         * @param synchronize 设备信息
         * @return 处理结果
         */
        @POST("batchGroupScene/Dals01")
        Observable<BaseResponse<SynchronizeGroupScene>> batchGroupScene(@Body RequestBody synchronize);

        /**
         * 读取场景图标
         * @return 返回读取情况
         */
        @GET("loadSceneIcon/Dals01")
        Observable<BaseResponse<List<InsideIcon>>> loadSceneIcon();

        /**
         * 上报插座重置成功
         * @param uniID 设备逻辑ID
         * @return 处理情况
         */
        @GET("resetedSocketSuccess/Dals01")
        Observable<BaseResponse<Boolean>> resetedSocketSuccess(@Query("uniID") String uniID);

        /**
         * 通知口令给远端服务器
         * @param sceneItem 口令信息
         * @return 处理情况
         */
        @POST("manipulationScene/Dals01")
        Observable<BaseResponse<WidgetResponse>> manipulationScene(@Body RequestBody sceneItem);

        /**
         * 读取国家列表
         * @return 返回列表
         */
        @GET("loadNation/Dals01")
        Observable<BaseResponse<List<Nation>>> loadNation();

        /**
         * 删除远端场景
         * @param sceneUniId 场景ID
         * @return 结果
         */
        @GET("deleteScene/Dals01")
        Observable<BaseResponse<String>> deleteScene(@Query("sceneUniId") String sceneUniId);

        /**
         * 找回密码
         * @param requestBody 请求体
         * @return 处理结果
         */
        @Headers("https:true")
        @POST("forgetPassword/Dals01")
        Observable<BaseResponse<Boolean>> forgetPassword(@Body RequestBody requestBody);

        /**
         * 上报固件升级成功
         * @param uniID 设备逻辑ID
         * @return 返回上报结果
         */
        @GET("upgradeSuccess/Dals01")
        Observable<BaseResponse<Boolean>> upgradeSuccess(@Query("uniID") String uniID);

        /**
         * 发送请求命令
         * @param commandItem 命令数据
         * @return 返回发送情况
         */
        @POST("sendRequestCommand/Dals01")
        Observable<BaseResponse<String>> sendRequestCommand(@Body RequestBody commandItem);

        /**
         * 获取绑定用户
         * @param macAddress 设备ID
         * @return 返回用户
         */
        @GET("getBindedUserListByMacAddress/Dals01")
        Observable<BaseResponse<List<SOUserAccount>>> getBindedUserListByMacAddress(@Query("macAddress") String macAddress);

        /**
         * 上报错误至云服务器
         * @param body 错误信息
         * @return 上报情况
         */
        @POST("reportError/Dals01")
        Observable<BaseResponse<Boolean>> reportError(@Body RequestBody body);

        /**
         * 远端存储场景
         * @param saveSceneDetailItem 待存储的场景
         * @return 存储结果
         */
        @POST("saveScene/Dals01")
        Observable<BaseResponse<SOSceneItem>> saveScene(@Body RequestBody saveSceneDetailItem);

        /**
         * 注册用户
         * @param requestBody 注册信息
         * @return 注册结果
         */
        @Headers("https:true")
        @POST("registerUser/Dals01")
        Observable<BaseResponse<RegisterResponse>> registerUser(@Body RequestBody requestBody);

        /**
         * 远端存储场景
         * @param saveSceneDetailItem 待存储的场景
         * @return 存储结果
         */
        @POST("saveSceneItems/Dals01")
        Observable<BaseResponse<SOSceneItem>> saveSceneItems(@Body RequestBody saveSceneDetailItem);

        /**
         * 修改密码
         * @param requestBody 密码信息
         * @return 修改结果
         */
        @Headers("https:true")
        @POST("updatePassword/Dals01")
        Observable<BaseResponse<Boolean>> updatePassword(@Body RequestBody requestBody);

        /**
         * 添加分组
         * @param requestBody 请求体
         * @return 添加结果
         */
        @POST("addUserGroup/Dals01")
        Observable<BaseResponse<SOGroupInfo>> addUserGroup(@Body RequestBody requestBody);

        /**
         * 登录
         * @param requestBody 登录信息
         * @return 登录结果
         */
        @Headers("https:true")
        @POST("login/Dals01")
        Observable<BaseResponse<LoginResponse>> login(@Body RequestBody requestBody);

        /**
         * 绑定到Alexa
         */
        @POST("bindToAlexa/Dals01")
        Observable<BaseResponse<AlexaUrlResponse>> bindToAlexa(@Body RequestBody requestBody);

        /**
         * 分享设备
         * @param shareDevice 待分享的设备信息
         */
        @POST("shareDevice/Dals01")
        Observable<BaseResponse<Boolean>> shareDevice(@Body RequestBody shareDevice);

        /**
         * 发送批量命令
         * @param commandItem 批量命令数据
         * @return 返回发送情况
         */
        @POST("sendCommandBatch/Dals01")
        Observable<BaseResponse<Boolean>> sendCommandBatch(@Body RequestBody commandItem);

        /**
         * 通知口令给远端服务器
         * @param manipulation 分组操作信息
         * @return 处理情况
         */
        @POST("manipulationGroup/Dals01")
        Observable<BaseResponse<WidgetResponse>> manipulationGroup(@Body RequestBody manipulation);

        /**
         * 添加模块
         * @param requestBody 模块数据
         * @return 返回添加结果
         */
        @POST("bindToMeWithModelAES/Dals01")
        Observable<BaseResponse<Boolean>> bindToMeWithModelAES(@Body RequestBody requestBody);

        /**
         * 关联Alexa
         * @param requestBody 关联信息
         * @return 处理结果
         */
        @POST("linkToAlexa/Dals01")
        Observable<BaseResponse<Boolean>> linkToAlexa(@Body RequestBody requestBody);

        /**
         * 比较APP版本
         */
        @POST("versionComparison/Dals01")
        Observable<BaseResponse<SoAppUpdateInfo>> versionComparison(@Body RequestBody requestBody);

        /**
         * 分组中添加或删除设备，或修改分组名
         * @param requestBody 请求体
         * @return 分组信息体
         */
        @POST("updateGroupAndDevices/Dals01")
        Observable<BaseResponse<SOGroupInfo>> updateGroupAndDevices(@Body RequestBody requestBody);

        /**
         * 添加模块
         * @param requestBody 模块数据
         * @return 返回添加结果
         */
        @Headers("https:true")
        @POST("bindToMeWithModel/Dals01")
        Observable<BaseResponse<Boolean>> bindToMeWithModel(@Body RequestBody requestBody);

        /**
         * 切换服务器
         * @param requestBody 服务器ID
         */
        @POST("change/server")
        Observable<BaseResponse<Boolean>> changeServer(@Body RequestBody requestBody);

        /**
         * 生成 Code
         * @param requestBody 模块信息
         */
        @POST("genCheckCode/Dals01")
        Observable<BaseResponse<SOOTACheckCode>> genCheckCode(@Body RequestBody requestBody);
    }
}
