/*
 * Exercises CloudApi's calls against CloudStub: account, devices, groups, scenes, firmware, Alexa
 * linking, commands and the blocking waits. Each Observable is subscribed and the main looper is
 * idled until a value or an error arrives, within a 5 s limit. Blocking calls run on a worker
 * thread while the test thread idles the looper. Calls that return nothing are checked through the
 * reports or commands CloudStub records. Within a test the stub keeps its state, so later calls
 * build on earlier ones, such as signing in before binding devices.
 */
package com.welrerio.wifi.cloud;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import cloudstub.CloudStub;
import com.welrerio.wifi.Data.model.SceneItem;
import com.welrerio.wifi.WebService.Models.*;
import com.welrerio.wifi.WebService.NewHttp.ResponseObserver.ApiException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    /**
     * Reset before each test, so no state from another test carries over.
     */
    private final CloudStub cloud = CloudStub.start();

    @Before
    public void setUp() {
        cloud.reset();
    }

    @Test
    public void account() {
        // The first user registered after a reset gets the unique id u1.
        assertEquals("u1", get(CloudApi.registerUser("ann", "pw1", "DE")).userUniID);
        // A non-zero code reaches the subscriber as an error with that code and msg.
        ApiException wrong = (ApiException) outcome(CloudApi.login("ann", "bad", "phone"))[1];
        assertEquals(1001, wrong.code);
        assertEquals("wrong user or password", wrong.getMessage());
        assertEquals("u1", get(CloudApi.login("ann", "pw1", "phone")).userUniID);
        assertTrue(get(CloudApi.forgetPassword("ann")));
        assertTrue(get(CloudApi.updatePassword("pw1", "pw2")));
        // The new password now signs in, and userID is the user name.
        assertEquals("ann", get(CloudApi.login("ann", "pw2", "phone")).userID);
        assertTrue(get(CloudApi.changeServer("FR")));
        // The nation list contains FR named France.
        assertTrue(get(CloudApi.getNations()).stream().anyMatch(n -> n.code.equals("FR") && n.name.equals("France")));
    }

    @Test
    public void devices() {
        // bob signs in first only to get his unique id; ann signs in last, and the bindings below
        // are checked as hers.
        String bob = signIn("bob").userUniID;
        signIn("ann");
        // A null key and a given key are both accepted.
        assertTrue(get(CloudApi.bindDevice(module("AA01", "Lamp"), null, "bind")));
        assertTrue(get(CloudApi.bindDevice(module("AA02", "Strip"), "key", "bind")));
        SODeviceNameInfo name = new SODeviceNameInfo();
        name.macAddress = "AA01";
        name.deviceName = "Desk";
        assertTrue(get(CloudApi.updateDeviceName(name)));
        SoShareDeviceDetail share = new SoShareDeviceDetail();
        share.macAddress = "AA01";
        share.userID = "bob";
        assertTrue(get(CloudApi.shareDevice(share)));
        // After sharing, the owner is listed first and bob second.
        assertEquals(List.of("ann", "bob"), map(get(CloudApi.getBoundUsers("AA01")), u -> u.userID));
        // Removal takes bob's unique id, not his user name.
        assertTrue(get(CloudApi.removeBindedUser("AA01", bob)));
        assertEquals(List.of("ann"), map(get(CloudApi.getBoundUsers("AA01")), u -> u.userID));
        assertTrue(get(CloudApi.removeDevice("AA02")));
        // Only the renamed AA01 is left.
        assertEquals(List.of("Desk"), map(get(CloudApi.getBoundDevices()), d -> d.deviceName));
        assertTrue(get(CloudApi.closeRemoteController("AA01")));
        // Closing the remote controller also leaves a report for the device.
        assertEquals(List.of("remote controller closed"), cloud.reportsFor("AA01"));
        // reportSocketReset returns nothing to subscribe to, so the test idles until its report
        // arrives.
        CloudApi.reportSocketReset("AA02");
        idleUntil(() -> cloud.reportsFor("AA02").equals(List.of("socket reset")));
    }

    @Test
    public void groups() {
        SOAddGroup add = new SOAddGroup();
        add.groupName = "Hall";
        add.macAddresses = List.of("AA01");
        String id = get(CloudApi.addUserGroup(add)).groupUniID;
        SOGroupAddDelete change = new SOGroupAddDelete();
        change.groupUniID = id;
        change.groupName = "Hallway";
        change.addMacAddresses = List.of("AA02");
        change.deleteMacAddresses = List.of("AA01");
        get(CloudApi.updateGroupAndDevices(change));
        SOGroupInfo group = get(CloudApi.getUserGroups()).get(0);
        assertEquals("Hallway", group.groupName);
        assertEquals(List.of("AA02"), group.macAddresses);
        // manipulateGroup answers with the group's id and a true result.
        WidgetResponse widget = get(CloudApi.manipulateGroup(id, true));
        assertEquals(id, widget.uniID);
        assertTrue(widget.result);
        assertTrue(get(CloudApi.deleteUserGroup(id)));
        assertTrue(get(CloudApi.getUserGroups()).isEmpty());
    }

    @Test
    public void scenes() {
        // uploadSceneWithName keeps the name passed in, Calm, not the item's own Party.
        assertEquals("Party", get(CloudApi.uploadScene(new SceneItem("s1", "Party", "m1", "png"))).sceneName);
        assertEquals("Calm", get(CloudApi.uploadSceneWithName(new SceneItem("s2", "Party", "m2", "jpg"), "Calm")).sceneName);
        SOSaveSceneDetailItem items = new SOSaveSceneDetailItem();
        items.sceneUniId = "s1";
        items.sceneItems = List.of("AA01");
        assertEquals(List.of("AA01"), get(CloudApi.saveSceneItems(items)).sceneItems);
        // Icons are listed in upload order, by file md5.
        assertEquals(List.of("m1", "m2"), map(get(CloudApi.getSceneIcons()), i -> i.fileMd5));
        assertEquals("s2", get(CloudApi.manipulateScene("s2")).uniID);
        SynchronizeGroupScene sync = new SynchronizeGroupScene();
        // The sync needs a group, and an empty SOAddGroup is enough to create one.
        sync.groupUniID = get(CloudApi.addUserGroup(new SOAddGroup())).groupUniID;
        SOSceneItem night = new SOSceneItem();
        night.sceneUniId = "s3";
        night.sceneName = "Night";
        sync.scenes = List.of(night);
        assertEquals("Night", get(CloudApi.batchSyncGroupScene(sync)).scenes.get(0).sceneName);
        // deleteScene answers with the deleted id.
        assertEquals("s1", get(CloudApi.deleteScene("s1")));
        // s1 is gone, and the synced Night scene is listed after Calm.
        assertEquals(List.of("Calm", "Night"), map(get(CloudApi.getScenes()), s -> s.sceneName));
    }

    @Test
    public void firmwareAndApp() {
        // A device already on 1.10 is told there is nothing new, while one on 1.9 is offered 1.10.
        assertFalse(get(CloudApi.checkNewVersion(firmware("AA01", "1.10"))).hasNewVersion);
        SOUpdateInfo update = get(CloudApi.checkNewVersion(firmware("AA02", "1.9")));
        assertTrue(update.hasNewVersion);
        assertEquals("1.10", update.version);
        // Only that a check code is present is checked, not its value.
        assertNotNull(get(CloudApi.genOtaCheckCode(firmware("AA01", "1.10"))).checkCode);
        // The check code's body carries the API level, not the app's version: no app version is kept.
        SoAppUpdateDetail app = new SoAppUpdateDetail();
        app.appSys = "Android";
        app.appVer = "1";
        SoAppUpdateInfo appUpdate = get(CloudApi.compareAppVersion(app));
        // Version 1 needs no update and is reported as the latest.
        assertFalse(appUpdate.needUpdate);
        assertEquals("1", appUpdate.latestVer);
        // Returns nothing, so the report is awaited.
        CloudApi.reportUpgradeSuccess("AA01");
        idleUntil(() -> cloud.reportsFor("AA01").equals(List.of("upgrade success")));
    }

    @Test
    public void alexa() {
        signIn("ann");
        AlexaRequest request = new AlexaRequest();
        request.redirectUri = "http://127.0.0.1/linked";
        // The returned url is the redirect address with a code query added.
        String url = get(CloudApi.bindToAlexa(request)).url;
        assertTrue(url.startsWith("http://127.0.0.1/linked?code="));
        // The code is everything after the 5 characters of code=, and linking with it succeeds.
        assertTrue(get(CloudApi.linkToAlexa("Android", url.substring(url.indexOf("code=") + 5))));
    }

    @Test
    public void commands() {
        // The three bytes come back as the hex string 31FF00, which is also recorded for AA01.
        assertEquals("31FF00", get(CloudApi.sendRequestCommand("AA01", new byte[]{0x31, (byte) 0xFF, 0}, 1)));
        assertTrue(get(CloudApi.sendCommandBatch(List.of(new SODataCommandItem("AA01", "0A0B"), new SODataCommandItem("AA02", "0C")))));
        // Commands keep their send order per device.
        assertEquals(List.of("31FF00", "0A0B"), cloud.commandsFor("AA01"));
        assertEquals(List.of("0C"), cloud.commandsFor("AA02"));
    }

    @Test
    public void blockingBatch() {
        assertEquals("true", blocking(new SODataCommandItem("AA01", "0A")).getResult());
        // The empty address makes the whole batch fail with 1002, so the valid 0B is not recorded
        // either.
        ApiResult<String> refused = blocking(new SODataCommandItem("AA01", "0B"), new SODataCommandItem("", "0C"));
        assertTrue(refused.isError());
        assertEquals(1002, refused.getErrorCode());
        assertEquals("bad command", refused.getErrorMsg());
        assertEquals(List.of("0A"), cloud.commandsFor("AA01"));
        // An empty batch gives neither a result nor an error.
        ApiResult<String> none = blocking();
        assertNull(none.getResult());
        assertFalse(none.isError());
    }

    /**
     * The timeout fails the test when a wait never ends, instead of hanging the run.
     */
    @Test(timeout = 10000)
    public void blockingWaitEndsWithItsOwnAnswer() throws Exception {
        // An answer that is in before the wait begins.
        assertTrue(await(Observable.just(true)).isSuccess());
        // Two calls wait; the second one's answer ends only the second.
        PublishSubject<Boolean> first = PublishSubject.create(), second = PublishSubject.create();
        // Written by the waiting threads and read after join, which makes their writes visible to
        // this thread.
        BaseResponse<?>[] answers = new BaseResponse<?>[2];
        Thread one = waiting(() -> answers[0] = await(first)), two = waiting(() -> answers[1] = await(second));
        // Emitted only once both threads are waiting, so this answer comes after its wait began.
        second.onNext(true);
        two.join();
        assertTrue(answers[1].isSuccess());
        // The first call is still waiting: the second answer did not end it.
        assertNull(answers[0]);
        first.onError(new Exception("lost"));
        one.join();
        // An error ends the wait with a response that carries the error's message.
        assertEquals("lost", answers[0].msg);
    }

    private static BaseResponse<?> await(Observable<Boolean> answer) {
        // awaitResponse is private, so it is called through reflection.
        return ReflectionHelpers.callStaticMethod(CloudApi.class, "awaitResponse", ClassParameter.from(Observable.class, answer));
    }

    private static Thread waiting(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        // Spins until the thread is blocked in WAITING, so nothing is emitted before its wait has
        // begun.
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return thread;
    }

    @Test
    public void reportError() {
        CloudApi.reportError("AA01", "overheated");
        idleUntil(() -> cloud.reportsFor("AA01").equals(List.of("overheated")));
    }

    private static LoginResponse signIn(String user) {
        get(CloudApi.registerUser(user, "pw", "DE"));
        return get(CloudApi.login(user, "pw", "phone"));
    }

    private static SOModuleItem module(String mac, String name) {
        SOModuleItem module = new SOModuleItem();
        module.macAddress = mac;
        module.deviceName = name;
        return module;
    }

    private static ModuleDetailInfo firmware(String mac, String version) {
        ModuleDetailInfo info = new ModuleDetailInfo();
        info.macAddress = mac;
        info.moduleID = "M1";
        info.firmwareVer = version;
        return info;
    }

    private static <T> List<String> map(List<T> items, Function<T, String> field) {
        // Keeps list order, so the results can be compared with List.of.
        return items.stream().map(field).toList();
    }

    /** Blocks a background thread, as the app does, while this thread runs the main looper. */
    private static ApiResult<String> blocking(SODataCommandItem... items) {
        // Set by the background thread and polled by this one; AtomicReference makes the value
        // visible across the two threads.
        AtomicReference<ApiResult<String>> reply = new AtomicReference<>();
        // Run on its own thread, so this thread stays free to idle the main looper until the reply
        // is set.
        new Thread(() -> reply.set(CloudApi.sendCommandBatchBlocking(List.of(items)))).start();
        idleUntil(() -> reply.get() != null);
        return reply.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Observable<T> call) {
        Object[] outcome = outcome(call);
        // An error becomes an AssertionError with the error as its cause, failing the test at this
        // call.
        if (outcome[1] != null) throw new AssertionError(outcome[1]);
        return (T) outcome[0];
    }

    /** The value and the error of a call, once one of them reached the main thread. */
    private static Object[] outcome(Observable<?> call) {
        Object[] outcome = new Object[2];
        // Callbacks arrive through the main looper, so it is idled until one fires; a call that
        // completes with neither a value nor an error fails in idleUntil.
        call.subscribe(value -> outcome[0] = value, error -> outcome[1] = error);
        idleUntil(() -> outcome[0] != null || outcome[1] != null);
        return outcome;
    }

    private static void idleUntil(BooleanSupplier done) {
        // Gives up after 5 s of wall-clock time, and then the final assert fails.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
