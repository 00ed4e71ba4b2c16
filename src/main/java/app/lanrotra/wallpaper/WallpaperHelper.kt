/*
 * Gathers wallpaper utilities: a screen size read once when the object is first used, a
 * center-crop, a check and a read of the current system wallpaper, Glide bitmap loading, and
 * lookup of subscribed tags. getSubscribedTags joins two stored sources: the saved subscription
 * keys from preferences, and the group list parsed from a cached JSON file whose name comes from
 * BlockCache's current value.
 */
package app.lanrotra.wallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.common.core.util.GsonProvider
import app.core.data.prefs.PreferenceHelper
import app.lantazo.BlockCache
import app.core.tagcache.ActivityAttachListener
import app.base.common.net.ConfigRegistrarFive as PageResult
import app.util.DeviceUtils
import app.util.FileUtils
import app.model.TemplateGroup
import com.bumptech.glide.Glide
import app.cache8.AppContext
import org.json.JSONObject
import solveDex.LiveWallpaperService

object WallpaperHelper {
    /**
     * Read once on first access of the object; BitmapLoadTarget sizes its loads from these.
     */
    val screenWidth = DeviceUtils.getScreenWidth(AppContext.getContext())
    val screenHeight = DeviceUtils.getScreenHeight(AppContext.getContext())

    fun centerCrop(
        bitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        val originWidth = bitmap.width
        val originHeight = bitmap.height
        val widthScale = targetWidth / originWidth.toFloat()
        val heightScale = targetHeight / originHeight.toFloat()
        // Takes the larger scale so the scaled image covers the target in both directions; e.g.
        // 1000x500 into 1080x1920 gives scales 1.08 and 3.84, so the image becomes 3840x1920 and
        // is cropped from x offset 1380 to 1080x1920.
        val scale = if (widthScale > heightScale) widthScale else heightScale
        val newWidth = (originWidth * scale).toInt()
        val newHeight = (originHeight * scale).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            newWidth,
            newHeight,
            false
        )
        val offsetX = (newWidth - targetWidth) / 2
        val offsetY = (newHeight - targetHeight) / 2
        // max and min keep the crop rectangle inside the scaled bitmap when truncation by toInt
        // leaves it a pixel short of the target.
        return Bitmap.createBitmap(
            scaledBitmap,
            kotlin.math.max(offsetX, 0),
            kotlin.math.max(offsetY, 0),
            kotlin.math.min(targetWidth, newWidth),
            kotlin.math.min(targetHeight, newHeight)
        )
    }

    fun isLiveWallpaperActive(): Boolean {
        val wallpaper = WallpaperManager
            .getInstance(
                AppContext.getContext()
            )
        // wallpaperInfo is null for a static wallpaper, so that case returns false; only the class
        // name is compared, not the package.
        val component = (wallpaper.wallpaperInfo ?: return false).component
        val serviceClass = LiveWallpaperService::class.java
        return component.className == serviceClass.name
    }

    @SuppressLint("MissingPermission")
    fun getWallpaperBitmap(): Bitmap? {
        val wallpaperManager = WallpaperManager
            .getInstance(
                AppContext.getContext()
            )
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        // getWallpaperFile exists from API 24; older devices and a null descriptor go straight to
        // the drawable fallback.
        val parcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.getWallpaperFile(
                WallpaperManager.FLAG_SYSTEM
            )
        } else {
            null
        }
        var bitmap = if (parcel != null) {
            BitmapFactory.decodeFileDescriptor(
                parcel.fileDescriptor,
                null,
                options
            )
        } else {
            null
        }
        if (bitmap == null) {
            val wallpaperDrawable = wallpaperManager.drawable
            // Only a BitmapDrawable yields a bitmap; any other drawable type leaves the result
            // null.
            if (wallpaperDrawable is BitmapDrawable) {
                bitmap = wallpaperDrawable.bitmap
            }
        }
        return bitmap
    }

    fun loadBitmap(url: String, callback: (Bitmap) -> Unit) {
        try {
            // An empty url is ignored and any thrown error is swallowed, so callback may never
            // run.
            val isNotEmpty = url.length > 0
            if(isNotEmpty){
                Glide.with(AppContext.getContext())
                    .asBitmap()
                    .load(url)
                    .into(BitmapLoadTarget(url, callback))
            }
        }catch (e:Throwable){

        }
    }

    fun getSubscribedTags(): ArrayList<String>? {
        // Returns null when no subscription is saved, but an empty list when the group cache is
        // missing or cannot be parsed.
        val subKeySet = loadSubscribeKeys() ?: return null
        val selected = ArrayList<String>()
        val total = loadCachedGroups()?.items ?: ArrayList()
        for (item in total) {
            if (subKeySet.contains(item.id.toString())) {
                val tags = item.tags
                for (tag in tags) {
                    // Uses text unless it is null or empty, otherwise fallback; empty results are
                    // skipped and duplicates are kept.
                    val tagValue = if (tag.text.isNullOrEmpty()) tag.fallback else tag.text
                    if (tagValue?.isNotEmpty() == true) {
                        selected.add(tagValue)
                    }
                }
            }
        }
        return selected
    }

    fun loadSubscribeKeys(): Set<String>? {
        // The preference holds a JSON array of subscription keys, compared against each group id
        // as a string.
        val jsonString = PreferenceHelper.getInstance().getString("subscribeKey")
        if (!jsonString.isNullOrEmpty()) {
            val fromJson = GsonProvider.gson
                .fromJson(jsonString, Set::class.java) as MutableSet<String>
            return fromJson
        }
        return null
    }

    fun loadCachedGroups(): PageResult<TemplateGroup>? {
        val tag = BlockCache.instance().value
        val tagId = tag?.id
        // A null id becomes the text "null", so a name is still built; for id 42 it is
        // tag_new_cache_file_42.json.
        val subTagFileName = String.format(
            "tag_new_cache_file_%s.json", tagId.toString()
        )
        val cachedGroups = FileUtils.readFile(
            AppContext.getAppContext(), subTagFileName,
            10485760L
        )
        try {
            if (cachedGroups != null && !cachedGroups.isBlank()) {
                val data = JSONObject(cachedGroups)
                val parse = ActivityAttachListener.INSTANCE.parseTemplateGroups(data)
                return parse
            }
        } catch (e: Exception) {

        }
        return null
    }
}
