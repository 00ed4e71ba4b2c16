/*
 * A singleton implements PolicyLinks and is made reachable by register(), which stores it in
 * ServiceRegistry's map under the PolicyLinks class key. The policy-page methods pass a fixed URL
 * to PolicyLinkHelper.openLink, while openAboutPage starts AboutActivity directly. fetchPhotos
 * runs a PhotoApi request on the IO dispatcher and converts the response into an ApiResult.
 * saveBitmap sends a bitmap to CopyDialog to save it, share it or both, using the application
 * context, and then calls the callback.
 */
package app.model2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.cache8.AppContext
import registry.core.internal.impl.ServiceRegistry
import app.network.PhotoApi
import app.network.image.CopyDialog
import app.presenter.ApiResult
import app.presenter.Photo
import app.presenter.PolicyLinks
import app.ui.policy.links.PolicyLinkHelper
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solveDex.AboutActivity

/**
 * 描述：政策协议相关的接口实现
 *
 * 功能：
 * - 打开政策协议相关的内容
 * - 处理图片（保存/分享）
 *
 */
object PolicyLinkImpl : PolicyLinks {

    /**
     * 描述：以 PolicyLinks 接口为键注册到服务表（加锁）
     */
    fun register() {
        // The map write happens while the registry lock is held, and calling register again only
        // replaces the entry with the same object.
        ServiceRegistry.lock.withLock {
            ServiceRegistry.services[PolicyLinks::class.java] = this
        }
    }

    // region 实现接口的方法
    /**
     * 打开用户协议页面
     */
    override fun openUserAgreement(context: Context, ) {
        PolicyLinkHelper.openLink(context, null, "https://docs.example/policy/sample_app/user_privacy.html")
    }

    /**
     * Any exception from the request or the mapping becomes the same Failure message that a null
     * response or null data produces.
     */
    override suspend fun fetchPhotos(page: Int, size: Int): ApiResult<List<Photo>> = try {
        // 执行网络请求（在IO线程）
        val response = withContext(Dispatchers.IO) {
            PhotoApi().fetch("api-host.example", page, size, null, null)
        }

        // 转换 data 字段；响应或 data 为空时视为失败
        val rawList = response?.data?.value
            ?: return ApiResult.Failure("请求失败")

        // A null item value becomes an empty string, so nothing is dropped: three raw items with
        // one null still give three Photos.
        val items = rawList.map { Photo(it.value ?: "") }

        ApiResult.Success(items)

    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult.Failure("请求失败")
    }

    /**
     * 打开第三方信息共享清单页面
     */
    override fun openThirdPartyList(context: Context, ) {
        PolicyLinkHelper.openLink(context, null, "https://docs.example/policy/sample_app/Third-party-information-sharing-list.html")
    }

    /**
     * 打开隐私政策页面
     */
    override fun openPrivacyPolicy(context: Context, ) {
        PolicyLinkHelper.openLink(context, null, "https://docs.example/policy/sample_app/privacy.html")
    }

    /**
     * 打开关于页面
     */
    override fun openAboutPage(context: Context, ) {
        val intent = Intent(context, AboutActivity::class.java)
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 打开个人信息收集清单页面
     */
    override fun openPersonalInfoList(context: Context, ) {
        PolicyLinkHelper.openLink(context, null, "https://docs.example/policy/sample_app/Personal-information-description-list.html")
    }

    /**
     * 保存或分享图片，完成后调用回调
     *
     * Args:
     * - bitmap: 要处理的位图图片。
     * - mode: 1 只保存到本地，2 只分享，其他值两者都执行。
     */
    override fun saveBitmap(bitmap: Bitmap, mode: Int, callback: () -> Unit) {
        // For example, mode 1 only saves and mode 2 only shares, while 0 or 3 save first and then
        // share.
        when (mode) {
            1 -> {
                CopyDialog.saveToFile(AppContext.context, bitmap)
            }
            2 -> {
                CopyDialog.shareToApp(AppContext.context, bitmap)
            }
            else -> {
                CopyDialog.saveToFile(AppContext.context, bitmap)
                CopyDialog.shareToApp(AppContext.context, bitmap)
            }
        }

        // The callback is called on every branch after the chosen CopyDialog calls return.
        callback.invoke()
    }
    // endregion 
}
