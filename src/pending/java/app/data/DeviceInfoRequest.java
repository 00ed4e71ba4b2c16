/*
 * Builds the request body that reports device and app state. buildBody gathers locale, time zone
 * minutes, app key and channel, network and environment bit flags, memory figures, identifiers,
 * carrier data and a string list, writes them into a FlatBufferBuilder and finishes one
 * DeviceInfoTable record. createIds and createFlags each contribute a vector offset, or 0 when
 * there is no data. getTypeName picks the request name from a loaded asset, then the photo's tag,
 * then a decoded fallback. Building the body also increments a stored counter, so each call
 * changes persisted state.
 */
package app.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bun.mittmdid.help.MiitHelper;

import app.camera.home.StringDecryptor;

import app.asset.loader.AssetLoader;
import app.cache.prefs.CacheStore;
import app.cache8.AppContext;
import app.client.core.device.AppInfo;
import app.device2.AppPrefs;
import app.device2.CachedName;
import app.device2.DeviceChecks;
import app.device2.EnvironmentChecker;
import app.device2.NibbleSwap;
import app.device2.PackageInfoUtil;
import app.device2.PermissionUtils;
import app.device2.SimOperatorInfo;
import app.device2.TimeZoneUtils;
import app.network.info.NetworkUtils;
import app.storage.migration.CacheManager;
import app.data.store.schema.Item;
import app.data.config.Photo;
import app.sync.worker.store.StoreKeys;
import app.analytics.core.profile.ListProvider;
import app.data.data.core.AssetRecord;
import app.data.data.core.DeviceInfoTable;
import app.cache.api.Analytics;
import app.info.error.InfoException;
import app.client.network.CompressedBody;
import app.wire.flat.DeviceVectors;
import app.wire.flat.FlatHelper;

import app.client.network.BaseRequest;

public class DeviceInfoRequest extends CompressedBody {
    /**
     * Inputs to NibbleSwap.decode for the fallback name: ALT_BYTES in debug mode, FALLBACK_BYTES
     * otherwise.
     */
    public static final byte[] FALLBACK_BYTES = {};
    public static final byte[] ALT_BYTES = {};
    /**
     * Supplies tag, suffix and feature switches; buildBody and getTypeName call methods on it
     * directly, so it must be non-null.
     */
    public Photo photo;

    public DeviceInfoRequest(Context context, Photo photo) {
        super(context, StringDecryptor.decrypt(""));
        this.photo = photo;
    }

    @Override
    public void write(BaseRequest baseRequest) throws IOException {
        baseRequest.writeShort(8216);
    }

    public final int createFlags(FlatBufferBuilder flatBufferBuilder) {
        // When createCodes returns null no tags vector is built and 0 is returned, the FlatBuffers
        // offset meaning the field is absent.
        int[] flags = DeviceVectors.createCodes(flatBufferBuilder, AppContext.getFlags());
        return flags != null ? DeviceInfoTable.createTagsVector(flatBufferBuilder, flags) : 0;
    }

    @Override
    public String getTypeName() {
        // Kiểm tra asset động trước
        ByteBuffer byteBufferLoadBuffer = AssetLoader.loadBuffer(AppContext.getContext(), StoreKeys.ASSET_KEY);
        if (byteBufferLoadBuffer != null) {
            String value = AssetRecord.parse(byteBufferLoadBuffer).getValue();
            // A null or empty asset value falls through to the photo tag.
            if (value != null && value.length() > 0) {
                return value;
            }
        }

        // Sử dụng tag từ photo nếu có
        String tag = photo.getTag();
        // Example: tag "a" with suffix "b" returns "ab"; a null or empty tag goes to the fallback.
        if (!TextUtils.isEmpty(tag)) {
            return tag + photo.getSuffix();
        }

        // Fallback tùy theo debug mode
        String base = AppContext.isDebug() ? NibbleSwap.decode(ALT_BYTES) : NibbleSwap.decode(FALLBACK_BYTES);

        return base + photo.getSuffix();
    }

    public final int createIds(FlatBufferBuilder flatBufferBuilder) {
        // Same null-to-zero handling as createFlags, using the ids from CacheManager.getTypeId.
        int[] intVector = DeviceVectors.createIntVector(flatBufferBuilder, CacheManager.getTypeId());
        if (intVector != null) {
            return DeviceInfoTable.createIdsVector(flatBufferBuilder, intVector);
        }
        return 0;
    }

    @Override
    public byte[] buildBody() throws InfoException {
        Context context = getContext();
        System.currentTimeMillis();
        FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder();
        // FlatBuffers forbids building strings or vectors while a table is open, so every offset
        // is created first and passed to createRecord at the end; the locale is the first entry of
        // the default list.
        int iCreateString = flatBufferBuilder.createString(LocaleListCompat.getDefault().get(0).toString());
        Item item = this.photo;
        int iCreateString2 = flatBufferBuilder.createString(item != null ? item.getName() : "");
        short minutes = (short) TimeZoneUtils.getMinutes(TimeUnit.MINUTES);
        int iCreateString3 = flatBufferBuilder.createString(AppContext.getAppKey());
        String appChannel = AppContext.getAppChannel();
        // The channel field is left absent (offset 0) when the channel is empty or equals the
        // decrypted marker string.
        int iCreateString4 = (TextUtils.isEmpty(appChannel) || appChannel.equals(StringDecryptor.decrypt(""))) ? 0 : flatBufferBuilder.createString(appChannel);
        // Bit flags describing network and device state
        int i = NetworkUtils.isWifi(context) ? 1 : 0;
        // Each check ORs in its own bit: 1 Wi-Fi, 2 cellular, 4 emulator, 8 permission, 32 rooted,
        // and 64 debuggable below; for example Wi-Fi on a rooted device gives 1 | 32 = 33.
        if (NetworkUtils.isCellular()) {
            i |= 2;
        }
        if (EnvironmentChecker.isEmulator()) {
            i |= 4;
        }
        if (PermissionUtils.hasPermission(context)) {
            i |= 8;
        }
        if (EnvironmentChecker.isRooted(context)) {
            i |= 32;
        }
        boolean tracking = this.photo.isTracking();
        // Bit 64 and the SIM byte are set only when the photo enables tracking; without it the
        // carrier name and code below are empty strings.
        int i2 = (tracking && EnvironmentChecker.isDebuggable(context)) ? i | 64 : i;
        int hasSim = (tracking && SimOperatorInfo.hasSim(context)) ? 1 : 0;
        int iCreateIds = createIds(flatBufferBuilder);
        CacheManager.CacheInfo info = CacheManager.getInfo();
        // Without cache info the name offset and both longs stay 0, so those fields are written
        // absent or zero.
        int iCreateString5 = 0;
        long j = 0;
        long j2 = 0;
        if (info != null) {
            iCreateString5 = flatBufferBuilder.createString(info.name);
            j = info.firstValue;
            j2 = info.secondValue;
        }
        // The country is sent only when isLoggedIn is false; otherwise an empty but present string
        // is written.
        int iCreateString6 = flatBufferBuilder.createString(!DeviceChecks.isLoggedIn() ? PackageInfoUtil.getCountry(context) : "");
        int iCreateString7 = flatBufferBuilder.createString(this.photo != null ? AppContext.getUserAgent() : "");
        String packageName = context.getPackageName();
        int screenWidth = PackageInfoUtil.getScreenWidth(context);
        long totalMemory = PackageInfoUtil.getTotalMemory(context);
        long freeMemory = PackageInfoUtil.getFreeMemory(context);
        String ua2 = AppPrefs.getUa(context);
        // A stored UA preference wins; when it is empty, Analytics.resolveUserId supplies the
        // value from the context and channel.
        int iCreateString8 = flatBufferBuilder.createString(TextUtils.isEmpty(ua2) ? Analytics.resolveUserId(context, appChannel, null) : ua2);
        int iCreateString9 = flatBufferBuilder.createString(CacheStore.getCachedString(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), ""));
        // Reads a persisted counter, adds one and writes it back before the record is built, so
        // each buildBody call advances it even if the request is never sent; a stored 4 becomes 5
        // and 5 is sent.
        int i3 = CacheStore.getCachedInt(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0) + 1;
        int i4 = i3;
        CacheStore.putCachedInt(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), i4);
        int iCreateFlags = createFlags(flatBufferBuilder);
        int iCreateString10 = flatBufferBuilder.createString(packageName);
        int iCreateString11 = flatBufferBuilder.createString(AppInfo.APP_TAG);
        int iCreateString12 = flatBufferBuilder.createString(tracking ? SimOperatorInfo.getCarrier(context) : "");
        int iCreateString13 = flatBufferBuilder.createString(tracking ? SimOperatorInfo.getCarrierCode(context) : "");
        List<String> list = ListProvider.getList();
        int list2 = 0;
        // A null or empty list leaves the vector offset 0; otherwise each string is created first
        // and the offsets are packed in list order.
        if (list != null && !list.isEmpty()) {
            int[] iArr = new int[list.size()];
            for (int i5 = 0; i5 < list.size(); i5++) {
                iArr[i5] = flatBufferBuilder.createString(list.get(i5));
            }
            list2 = DeviceInfoTable.createListVector(flatBufferBuilder, iArr);
        }
        String oaid;
        // The OAID is fetched only when the photo enables it, and an empty result is left absent,
        // as is an empty secondary id.
        if (this.photo.isOaidEnabled()) {
            oaid = MiitHelper.getOAID();
        } else {
            oaid = "";
        }
        int iCreateOaid = TextUtils.isEmpty(oaid) ? 0 : flatBufferBuilder.createString(oaid);
        String secondaryId = this.photo.getSecondaryId();
        int iCreateSecondaryId = TextUtils.isEmpty(secondaryId) ? 0 : flatBufferBuilder.createString(secondaryId);
        int iCreateString14 = flatBufferBuilder.createString(CachedName.getKey());
        // Arguments must follow createRecord's parameter order exactly; a second currentTimeMillis
        // call supplies the timestamp, and FlatHelper.endRecord produces the returned bytes from
        // the finished builder.
        flatBufferBuilder.finish(DeviceInfoTable.createRecord(flatBufferBuilder, iCreateString, iCreateString2, System.currentTimeMillis(), minutes, iCreateString3, iCreateString4, iCreateString10, screenWidth, iCreateString7, totalMemory, freeMemory, iCreateFlags, iCreateString6, Build.VERSION.SDK_INT, i2, (byte) hasSim, iCreateIds, iCreateString5, j, j2, iCreateString8, iCreateString9, i4, iCreateString11, iCreateString12, iCreateString13, list2, iCreateOaid, iCreateSecondaryId, iCreateString14));
        return FlatHelper.endRecord(flatBufferBuilder);
    }

    @Override
    public boolean hasBody() {
        return true;
    }

    @Override
    public byte getFormat() {
        return (byte) 6;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public byte getCode() {
        return (byte) 101;
    }
}
