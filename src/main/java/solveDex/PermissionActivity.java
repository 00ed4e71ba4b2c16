/*
 * Presents a permission request screen over an empty layout and reports the outcome to the caller
 * through its activity result. Callers launch it via start or startForResult with a type code.
 * onCreate turns that code into a list of PermissionItem entries, and showPermissions picks how to
 * present them: several items go to a list fragment, while a single item either triggers the
 * system request directly or, after repeated showings, a dialog fragment. The show counter and its
 * timestamp live in the "req_permission" preferences and persist across launches. finish is
 * overridden so each close plays the slide-out animation.
 */
package solveDex;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import com.app.common.util.ActivityEvents;
import app.prefs.PrefsUtil;
import app.permission.request.ActivityAttachListener;
import app.core.module.permission.request.CopyDialog;
import app.core.module.permission.request.ActivityUtils;
import app.core.module.permission.request.PageCache;
import app.core.module.permission.request.BlockCache;
import app.core.module.permission.request.ArgChecks;
import com.app.permission.ui.request.AdPresenter;
import solveDex.ResultWrapper;
import app.permission.request.AccountRouter;
import app.permission.request.PermissionDialog;
import app.permission.request.PermissionItem;
import app.ui.base.BaseFragmentActivity;
import app.ui.statusbar.StatusBarFlags;
import app.ui.statusbar.StatusBarHelper;
import app.cache8.AppContext;
import lib.permission.core.PermissionState;
import app.core3.PermissionHelper;

public class PermissionActivity extends BaseFragmentActivity{

    /**
     * Request kind read from the "type" extra: 0 builds a storage item, 1 a camera item plus
     * storage when storage is not yet granted, and 5 a record-audio item; any other value leaves
     * permissionItems null.
     */
    public int type;
    public String formSource;
    /**
     * When true, exit or denial sets result 9001 for the caller; when false, finishWithResult
     * closes without setting a result and a denial in requestFirstPermission still reports
     * RESULT_OK.
     */
    public boolean autoFinishParent;
    /**
     * Built once in onCreate and reused by showPermissions on each new intent; its size decides
     * between the list flow and the single-item flow.
     */
    public List<PermissionItem> permissionItems = null;
    /**
     * Both fragments are created lazily and kept, so repeated showPermissions calls replace the
     * same instance into the container.
     */
    public PermissionDialog itemDialog;
    public AdPresenter listDialog;
    /**
     * When true, onResume re-checks every permission and closes the screen; it starts false.
     */
    public boolean pendingCheck = false;

    /**
     * Launches with request code 9000 so the caller can match the result in its onActivityResult;
     * the extra key spelling must match the one read in onCreate.
     */
    public static void startForResult(Activity activity, int type, String source, boolean autoFinishParent){
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("auto_finsh_parent", autoFinishParent);
        intent.putExtra("form_source", source);
        activity.startActivityForResult(intent, 9000, ActivityOptions.makeCustomAnimation(activity,
                ActivityUtils.slide_in_from_bottom, ActivityUtils.no_animation).toBundle());
    }

    public static void start(Context context, int type, String source){
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("form_source", source);
        // Animation options are passed only when launching from an Activity; other contexts start
        // the activity without them.
        if(context instanceof Activity){
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context,
                    ActivityUtils.slide_in_from_bottom, ActivityUtils.no_animation).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return ArgChecks.activity_empty;
    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper statusBar = StatusBarHelper.attach(this);
        statusBar.setFlags(StatusBarFlags.FLAG_HIDE_STATUS_BAR);
        statusBar.setColor(CopyDialog.colorAccent);
        statusBar.setLightMode(true);
        statusBar.apply();
    }

    @Override
    public void finish() {
        // The exit animation is applied after super.finish, so the screen slides down whichever
        // path closes it.
        super.finish();
        overridePendingTransition(0, ActivityUtils.slide_out_to_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1100 post the ActivityHolder event with value 1; other
        // codes only reach the superclass.
        if(requestCode == 1100){
            ActivityEvents.post(new ActivityEvents.ActivityHolder<>(1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionEnabled = false;
        // Missing extras fall back to type 0, a null source and no parent finishing.
        if(getIntent() != null){
            type = getIntent().getIntExtra("type", 0);
            formSource = getIntent().getStringExtra("form_source");
            autoFinishParent = getIntent().getBooleanExtra("auto_finsh_parent", false);
        }
        // An unknown type leaves permissionItems null, so showPermissions returns without adding
        // any fragment.
        switch (type){
            case 0: {
                permissionItems = buildStoragePermissions();
            } break;
            case 1: {
                permissionItems = buildCameraPermissions();
            } break;
            case 5:{
                permissionItems = buildRecordPermissions();
            } break;
        }
        showPermissions();

    }

    /**
     * Back presses are ignored, so the screen closes only through a dialog callback, a permission
     * result or the resume check.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onNewIntent(Intent intent) {
        // Extras of the new intent are not read; the items built in onCreate are shown again.
        super.onNewIntent(intent);
        showPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(pendingCheck){
            checkPermissionsAndFinish();
        }
    }

    public final void saveRequestTime(){
        PrefsUtil.putLong("req_permission", this, "request_time", System.currentTimeMillis());
    }

    // Resets the show counter once the stored request time is a day old
    public final void refreshRequestTime(){
        // A zero value means no time was ever stored; the current time is saved so the one-day
        // window starts now.
        long requestTime = PrefsUtil.getLong("req_permission", this, "request_time", 0L);

        if(requestTime == 0) {
            saveRequestTime();
            requestTime = System.currentTimeMillis();
        }
        long span = System.currentTimeMillis() - requestTime;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int; once the gap reaches that,
        // the time is renewed and setShowCount(-1) stores 0.
        if(!(span < 24 * 60 * 60 * 1000)){
            saveRequestTime();
            setShowCount(-1);
        }
    }

    public final int getShowCount(){
        return PrefsUtil.getInt("req_permission", this, "show_count", 0);
    }

    /**
     * Stores one more than the argument: setShowCount(-1) writes 0 and setShowCount(1) writes 2.
     */
    public final void setShowCount(int count){
        PrefsUtil.putInt("req_permission", this, "show_count", ++count);
    }

    public final void showPermissions(){
        if(permissionItems == null)return ;
        // The list flow skips the show counter and its daily reset entirely.
        if(permissionItems.size() > 1){ // 多个权限
            if(listDialog == null)listDialog = new AdPresenter();
            listDialog.setup(this, permissionItems, formSource);
            getSupportFragmentManager().beginTransaction()
                    .replace(BlockCache.fragment_container, listDialog, "PermissionListDialog")
                    .commitAllowingStateLoss();
            // Exit sets 9001 only for auto-finishing launches, then closes; dismissal goes through
            // finishWithResult to check the actual grants.
            listDialog.setExitListener(view ->{
                if(autoFinishParent)setResult(9001);
                finish();
            });
            listDialog.setDismissListener(v -> finishWithResult());
        } else {
            // Counter trace: the first showing reads 0, stores 1 and asks the system; the second
            // reads 1, stores 2 and asks again; from the third on, count 2 leads to the dialog
            // until a day passes and refreshRequestTime resets it to 0.
            refreshRequestTime();
            int count = getShowCount();
            if(count < 2){
                setShowCount(count);
                requestFirstPermission();
            } else {
                if(itemDialog == null)itemDialog = new PermissionDialog();
                itemDialog.setItems(permissionItems);
                getSupportFragmentManager().beginTransaction()
                        .replace(BlockCache.fragment_container, itemDialog, "permissionItemDialog")
                        .commitAllowingStateLoss();
                itemDialog.setClickListener(view ->{
                    if(autoFinishParent)setResult(9001);
                    finish();
                });
                itemDialog.setDismissListener(v -> finishWithResult());
            }
        }
    }

    public final void finishWithResult(){
        // granted stays false for any type other than 0 and 1, so an auto-finishing launch with
        // type 5 reports 9001 here.
        boolean granted = false;
        // Without autoFinishParent no result is set here, so the caller sees any result set
        // earlier, by default RESULT_CANCELED.
        if(!autoFinishParent){
            finish();return;
        }

        PermissionHelper helper = PermissionHelper.getInstance(this);
        switch (type){
            case 0: {
                // Apps targeting below Android M get install-time permissions, so
                // PermissionChecker is used, which also looks at app-op state; newer targets ask
                // PermissionHelper.
                if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                    granted = PermissionChecker.checkPermission(this, WRITE_EXTERNAL_STORAGE, Binder.getCallingPid(), Binder.getCallingUid(), getPackageName()) == PermissionChecker.PERMISSION_GRANTED;
                } else {
                    PermissionState status = helper.check(WRITE_EXTERNAL_STORAGE);
                    granted = PermissionState.GRANTED == status;
                }
            } break;
            case 1: {
                PermissionState cameraStatus = helper.check(CAMERA);
                PermissionState storageStatus = helper.check(WRITE_EXTERNAL_STORAGE);
                // Camera success needs both camera and storage granted, matching the two items
                // buildCameraPermissions may add.
                granted = PermissionState.GRANTED == cameraStatus && PermissionState.GRANTED == storageStatus;
            } break;
        }
        // 9001 tells an auto-finishing caller the check failed; RESULT_OK is set only when every
        // permission checked above is granted.
        if(!granted)setResult(9001);
        else setResult(RESULT_OK);
        finish();
    }

    public final void requestFirstPermission(){
        // Only the first item is requested; showPermissions reaches this path only when the list
        // holds a single item.
        if(permissionItems != null && permissionItems.size() != 0){
            PermissionItem item = permissionItems.get(0);
            AccountRouter.requestPermission(formSource, this, item, new ActivityAttachListener() {
                @Override
                public void onDenied(String[] permissions) {
                    // A denied request still reports RESULT_OK unless the caller asked for parent
                    // finishing.
                    if(isAutoFinishParent(PermissionActivity.this))setResult(9001);
                    else setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onGranted(String[] permissions) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Static accessor used from the anonymous listener to read the flag of the enclosing activity.
     */
    public static boolean isAutoFinishParent(PermissionActivity activity){
        return activity.autoFinishParent;
    }

    /**
     * Builds a one-item list asking for both storage permissions together; colors are resolved
     * from the application context's resources at build time.
     */
    public final List<PermissionItem> buildStoragePermissions(){
        List<PermissionItem> permissions = new ArrayList<>();

        Context context = AppContext.getContext();
        Resources res = context.getResources();
        PermissionItem storage = new PermissionItem();
        storage.permissions = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        storage.required = true;
        storage.titleRes = PageCache.permission_storage_title;
        storage.titleColor = res.getColor(CopyDialog.permission_color_title);
        storage.titleTextColor = res.getColor(CopyDialog.white);
        storage.subtitleRes = PageCache.permission_storage_title_sub;
        storage.subtitleColor = res.getColor(CopyDialog.permission_color_title);
        storage.subtitleTextColor = res.getColor(CopyDialog.white);
        storage.accentColor = res.getColor(CopyDialog.permission_color_storage);
        storage.commonColor = res.getColor(CopyDialog.permission_color_common);
        storage.iconRes = ResultWrapper.ic_permission_storage;
        storage.selectedIconRes = ResultWrapper.ic_permission_storage_selected;
        permissions.add(storage);

        return permissions;
    }

    /**
     * Same layout as the storage item but with RECORD_AUDIO and record texts; it reuses the
     * storage accent color and icons.
     */
    public final List<PermissionItem> buildRecordPermissions(){
        List<PermissionItem> permissions = new ArrayList<>();

        Context context = AppContext.getContext();
        Resources res = context.getResources();
        PermissionItem storage = new PermissionItem();
        storage.permissions = new String[]{RECORD_AUDIO};
        storage.required = true;
        storage.titleRes = PageCache.permission_record_title;
        storage.titleColor = res.getColor(CopyDialog.permission_color_title);
        storage.titleTextColor = res.getColor(CopyDialog.white);
        storage.subtitleRes = PageCache.permission_record_title_sub;
        storage.subtitleColor = res.getColor(CopyDialog.permission_color_title);
        storage.subtitleTextColor = res.getColor(CopyDialog.white);
        storage.accentColor = res.getColor(CopyDialog.permission_color_storage);
        storage.commonColor = res.getColor(CopyDialog.permission_color_common);
        storage.iconRes = ResultWrapper.ic_permission_storage;
        storage.selectedIconRes = ResultWrapper.ic_permission_storage_selected;
        permissions.add(storage);

        return permissions;
    }

    public final List<PermissionItem> buildCameraPermissions(){
        List<PermissionItem> permissions = new ArrayList<>();

        Context context = AppContext.getContext();
        Resources res = context.getResources();
        PermissionItem camera = new PermissionItem();
        camera.permissions = new String[]{CAMERA};
        camera.required = true;
        camera.titleRes = PageCache.permission_camera_title;
        camera.titleColor = res.getColor(CopyDialog.permission_color_title);
        camera.titleTextColor = res.getColor(CopyDialog.white);
        camera.subtitleRes = PageCache.permission_camera_title_sub;
        camera.subtitleColor = res.getColor(CopyDialog.permission_color_title);
        camera.subtitleTextColor = res.getColor(CopyDialog.white);
        camera.accentColor = res.getColor(CopyDialog.permission_color_camera);
        camera.commonColor = res.getColor(CopyDialog.permission_color_common);
        camera.iconRes = ResultWrapper.ic_permission_camera;
        camera.selectedIconRes = ResultWrapper.ic_permission_camera_selected;
        permissions.add(camera);

        // Whether storage is granted decides the list size: two items send showPermissions to the
        // list fragment, one item to the counter-based single flow.
        PermissionHelper helper = PermissionHelper.getInstance(AppContext.getContext());
        PermissionState status = helper.check(WRITE_EXTERNAL_STORAGE);
        if(!(PermissionState.GRANTED == status)){ // storage item only while storage is not granted
            PermissionItem storage = new PermissionItem();
            storage.permissions = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
            storage.required = true;
            storage.titleRes = PageCache.permission_storage_title;
            storage.titleColor = res.getColor(CopyDialog.permission_color_title);
            storage.titleTextColor = res.getColor(CopyDialog.white);
            storage.subtitleRes = PageCache.permission_storage_title_sub;
            storage.subtitleColor = res.getColor(CopyDialog.permission_color_title);
            storage.subtitleTextColor = res.getColor(CopyDialog.white);
            storage.accentColor = res.getColor(CopyDialog.permission_color_storage);
            storage.commonColor = res.getColor(CopyDialog.permission_color_common);
            storage.iconRes = ResultWrapper.ic_permission_storage;
            storage.selectedIconRes = ResultWrapper.ic_permission_storage_selected;
            permissions.add(storage);
        }

        return permissions;
    }

    /**
     * Walks every permission of every non-null item; any permission not granted leaves the result
     * untouched, but the activity finishes either way.
     */
    public final void checkPermissionsAndFinish(){
        if(permissionItems == null)return;
        boolean granted = true;
        for(PermissionItem item: permissionItems){
            if(item == null || item.permissions == null)continue;
            for(String per: item.permissions){
                if(PermissionChecker.checkPermission(this, per, Binder.getCallingPid(), Binder.getCallingUid(), getPackageName()) != PermissionChecker.PERMISSION_GRANTED){
                    granted = false;
                    // break leaves only the inner loop; the outer loop keeps going, but granted
                    // can no longer become true.
                    break;
                }
            }
        }
        if(granted){
            setResult(RESULT_OK);
        }
        finish();
    }

}
