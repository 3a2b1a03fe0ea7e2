/*
 * Shows example audio items in a RecyclerView, plays their audio and shares them to chat apps, and
 * loads each item's content only when it is first needed. When a click finds an item with no
 * content, the adapter asks the host screen's ExampleViewModel to load it. The request carries
 * parentPos, position and a type code. The observer registered in onAttachedToRecyclerView writes
 * the loaded data back into the item and then runs the action that matches the type. One
 * MediaPlayer is created on first playback, reused for every item, and released on detach. Share
 * clicks pass a VIP or share-count check first; otherwise they start a one-login flow whose
 * callback retries the action.
 */
package app.adapter

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.MainActivity
import com.example.voicechanger.R
import com.example.voicechanger.activitys.CollectActivity
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.activitys.VoiceListActivity
import com.example.voicechanger.beans.ExampleAudioItem
import com.example.voicechanger.frags.FileLibraryFragment
import com.example.voicechanger.frags.HomeFragment
import com.example.voicechanger.utils.APPS
import com.example.voicechanger.widgets.GuideDialog
import com.example.voicechanger.widgets.ShareDialog
import app.config.AppConfig
import app.config.UserPrefs
import app.util.FileHelper
import app.viewmodel.ExampleViewModel
import app.viewmodel.OneLoginViewModel
import app.repository.CollectRepository
import razerdp.basepopup.BasePopupWindow
import java.io.File

/**
 * parentPos is this adapter's tag on load requests; the observer ignores exampleInfo results whose
 * parentPos differs, so results requested by other adapters sharing the view model are skipped.
 */
class ExampleAudioAdapter(
    private val parentPos: Int,
    data: MutableList<ExampleAudioItem>,
    mOneLoginViewModel: OneLoginViewModel? = null,
) :
    BaseQuickAdapter<ExampleAudioItem, BaseViewHolder>(R.layout.rv_item_home_audio, data) {

    /**
     * Created lazily by playSource and set back to null on detach, so the next playback builds a
     * fresh player.
     */
    private var player: MediaPlayer? = null
    /**
     * Used only by the share clicks when the user is neither VIP nor has shares left; while it is
     * null those clicks do nothing.
     */
    private var viewModel: OneLoginViewModel? = mOneLoginViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registering these ids makes BaseQuickAdapter send their clicks to setOnItemChildClick.
        addChildClickViewIds(
            R.id.ll_share_wechat,
            R.id.ll_share_qq,
            R.id.ll_share_other,
            R.id.iv_collect,
            R.id.iv_share,
            R.id.iv_player
        )
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The ll_share row is shown only for the item whose checked flag was set by the last play or
     * row click.
     */
    override fun convert(holder: BaseViewHolder, item: ExampleAudioItem) {
        holder.setText(R.id.tv_name, item.title)
        holder.setGone(R.id.ll_share, !item.checked)
        holder.setImageResource(
            R.id.iv_collect,
            if (item.collect) R.mipmap.ic_share_collect else R.mipmap.ic_uncollect
        )
    }

    /**
     * Partial rebind used by the collect toggle, which notifies with payload 1: only the collect
     * icon is redrawn, and the title and share row are left as they were.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ExampleAudioItem,
        payloads: List<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            holder.setImageResource(
                R.id.iv_collect,
                if (item.collect) R.mipmap.ic_share_collect else R.mipmap.ic_uncollect
            )
        }
    }

    /**
     * With empty content, the block is not run; a load is requested with the given type code
     * instead, and the exampleInfo observer performs the action once data arrives. Codes: 0 play,
     * 1 WeChat, 2 QQ, 3 other, and any other value (4 here) the share dialog.
     */
    private fun runWithContent(
        item: ExampleAudioItem,
        position: Int,
        type: Int,
        block: () -> Unit,
    ) {
        val data = item.content
        if (data.isNullOrEmpty()) {
            getHostViewModel()?.loadExampleInfo(parentPos, position, type, item.tagid, item.id)
            return
        }
        block()
    }

    /**
     * Picks the view model by host type; in MainActivity only a current HomeFragment or
     * FileLibraryFragment provides one. For any other host it returns null, and load requests are
     * silently skipped.
     */
    private fun getHostViewModel(): ExampleViewModel? {
        val host = context
        var vm: ExampleViewModel? = null
        when (host) {
            is MainActivity -> {
                val fragment = host.getCurrentFragment()
                if (fragment is HomeFragment) {
                    vm = fragment.mViewModel
                } else if (fragment is FileLibraryFragment) {
                    vm = fragment.mViewModel
                }

            }

            is CollectActivity -> {
                vm = host.mViewModel
            }

            is VoiceListActivity -> {
                vm = host.mViewModel
            }
        }

        return vm
    }

    /**
     * Shorter strings are used directly as a data source; a 1500-character string is treated as
     * base64 WAV and wrapped in a data URI. reset() is needed because the player is reused.
     * Playback starts from the prepared listener after prepareAsync, and any failure is only
     * logged.
     */
    private fun playSource(source: String) {
        if (player == null) {
            player = MediaPlayer().apply {
                setOnPreparedListener { startPlayer(it) }
            }
        }
        player?.let {
            try {
                it.reset()
                if (source.length < 1000) {
                    it.setDataSource(source)
                } else {
                    it.setDataSource("data:audio/wav;base64,$source")
                }
                it.prepareAsync()
            } catch (e: Exception) {
                LogUtils.e("$e")
            }
        }
    }

    private fun startPlayer(player: MediaPlayer) {
        player.start()
    }

    /**
     * Replaces the login view model given to the constructor, for callers that create it after the
     * adapter.
     */
    fun setViewModel(mViewModel: OneLoginViewModel) {
        this.viewModel = mViewModel
    }

    /**
     * 分享指定内容
     */
    private fun shareContent(content: String, appName: APPS) {
        // Content longer than 1000 characters is written to a file and its path is shared; shorter
        // content is taken as a path already. Nothing happens unless that path names an existing
        // file.
        var mBase64 = content
        if (mBase64.length > 1000) {
            //先将Base64音频保存成文件
            val savePath = FileHelper.saveBase64ToFile(mBase64)
            mBase64 = savePath
        }
        if (mBase64.isNotEmpty() && File(mBase64).exists()) {
            // OTHER only broadcasts action_float_window with arg_show set to true; the file path
            // itself is not sent.
            if (appName == APPS.OTHER) {
                val intent = Intent()
                intent.action = "action_float_window"
                intent.putExtra("arg_show", true)
                context.sendBroadcast(intent)
            } else {
                // The guide dialog appears unless the noAgainWxSpKey preference is true. Otherwise
                // the send happens right away.
                val isNoAgain = SPUtils.getInstance().getBoolean(AppConfig.noAgainWxSpKey)
                if (!isNoAgain) {
                    val guideDialog = GuideDialog(context)
                    guideDialog.setPlatform(appName)
                    // The send waits until the guide is dismissed, so the user sees the guide
                    // before the share goes out.
                    guideDialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            ShareDialog.send(guideDialog.context, mBase64, appName)
                        }
                    }).showPopupWindow()
                } else {
                    ShareDialog.send(context, mBase64, appName)
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The observer is tied to the current fragment of MainActivity, or to the activity itself
        // for the other two hosts; other hosts get no observer.
        val owner = when (val host = context) {
            is MainActivity -> host.getCurrentFragment()
            is CollectActivity -> host
            is VoiceListActivity -> host
            else -> null
        }
        //转换结果数据监听
        if (owner != null) {
            val info = getHostViewModel()?.exampleInfo
            info?.observe(owner) { info ->
                if (info.parentPos == parentPos) {
                    // info.position indexes this adapter's list directly. Storing the content here
                    // lets later clicks on the item skip the load.
                    data[info.position].content = info.data
                    when (info.type) {
                        0 -> playSource(info.data)
                        1 -> shareContent(info.data, APPS.WECHAT)
                        2 -> shareContent(info.data, APPS.QQ)
                        3 -> shareContent(info.data, APPS.OTHER)
                        else -> {
                            ShareDialog(context)
                                .setContent(info.data)
                                .showPopupWindow()
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Setting player to null makes a later playSource create a new player instead of using the
        // released one.
        player?.release()
        player = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun setOnItemChildClick(view: View, position: Int) {
        // An out-of-range position returns quietly.
        val data = this.data.getOrNull(position) ?: return
        // Read before any load. If it is empty, runWithContent never runs its block, so each
        // source!! below only runs when content was already present.
        val source = data.content
        when (view.id) {
            R.id.ll_share_wechat -> {
                // VIP or a share count above zero shares at once. Otherwise login is started, and
                // its callback shares without checking VIP again, while the QQ, other and iv_share
                // callbacks re-check and open VipActivity.
                if (UserPrefs.isVip || UserPrefs.getShareCount() > 0) runWithContent(data, position, 1) {
                    shareContent(source!!, APPS.WECHAT)
                } else {
                    viewModel?.startOneLogin(context as FragmentActivity, isTest = true)
                    viewModel?.setNextCallback {
                        runWithContent(data, position, 1) {
                            shareContent(source!!, APPS.WECHAT)
                        }
                    }
                }
            }

            R.id.ll_share_qq -> {
                if (UserPrefs.isVip || UserPrefs.getShareCount() > 0) runWithContent(data, position, 2) {
                    shareContent(source!!, APPS.QQ)
                } else {
                    viewModel?.startOneLogin(context as FragmentActivity, isTest = true)
                    viewModel?.setNextCallback {
                        // After login, users who are still not VIP and have zero shares are sent
                        // to VipActivity.
                        if (!UserPrefs.isVip && UserPrefs.getShareCount() <= 0) {
                            context.startActivity(Intent(context, VipActivity::class.java))
                        } else {
                            runWithContent(data, position, 2) {
                                shareContent(source!!, APPS.QQ)
                            }
                        }
                    }
                }
            }

            R.id.ll_share_other -> {
                if (UserPrefs.isVip || UserPrefs.getShareCount() > 0) runWithContent(data, position, 3) {
                    shareContent(source!!, APPS.OTHER)
                } else {
                    viewModel?.startOneLogin(context as FragmentActivity, isTest = true)
                    viewModel?.setNextCallback {
                        if (!UserPrefs.isVip && UserPrefs.getShareCount() <= 0) {
                            context.startActivity(Intent(context, VipActivity::class.java))
                        } else {
                            runWithContent(data, position, 3) {
                                shareContent(source!!, APPS.OTHER)
                            }
                        }
                    }
                }
            }

            // Type 4 falls into the observer's else branch, so loaded content opens the same
            // ShareDialog.
            R.id.iv_share -> {
                if (UserPrefs.isVip || UserPrefs.getShareCount() > 0) runWithContent(data, position, 4) {
                    ShareDialog(context)
                        .setContent(source!!)
                        .showPopupWindow()
                } else {
                    viewModel?.startOneLogin(context as FragmentActivity, isTest = true)
                    viewModel?.setNextCallback {
                        if (!UserPrefs.isVip && UserPrefs.getShareCount() <= 0) {
                            context.startActivity(Intent(context, VipActivity::class.java))
                        } else {
                            runWithContent(data, position, 4) {
                                ShareDialog(context)
                                    .setContent(source!!)
                                    .showPopupWindow()
                            }
                        }
                    }
                }
            }

            R.id.iv_collect -> {
                // A toast is shown only when adding. Removing is silent whatever the result.
                val isSuccess = if (data.collect) {//取消收藏
                    CollectRepository.updateCollect(
                        data.tagid,
                        data.id,
                        data.title,
                        data.content,
                        false
                    )
                } else {//加入收藏
                    CollectRepository.updateCollect(
                        data.tagid,
                        data.id,
                        data.title,
                        data.content,
                        true
                    ).also {
                        val txt: String
                        if (it) {
                            txt = "收藏成功"
                        } else {
                            txt = "收藏失败"
                        }
                        ToastUtils.showShort(txt)
                    }
                }
                // The flag flips only when the repository reports success. Payload 1 triggers the
                // icon-only rebind.
                if (isSuccess) {
                    data.collect = !data.collect
                    notifyItemChanged(position, 1)
                }
            }

            R.id.iv_player -> {
                // Exactly one item ends up checked. A full refresh is needed because the share row
                // must hide on the old item and show on the new one.
                this.data.forEachIndexed { index, item ->
                    item.checked = index == position
                }
                notifyDataSetChanged()
                if (source.isNullOrEmpty()) {
                    // Type 0 makes the observer play the audio once the load completes.
                    getHostViewModel()?.loadExampleInfo(parentPos, position, 0, data.tagid, data.id)
                }
                else{
                    playSource(source)
                }
            }
        }
    }

    /**
     * Row clicks do the same as the play button. If the position is out of range, a load is
     * requested with empty tagid and id.
     */
    override fun setOnItemClick(view: View, position: Int) {
        this.data.forEachIndexed { index, item ->
            item.checked = index == position
        }
        notifyDataSetChanged()
        val data = this.data.getOrNull(position)
        val source = data?.content
        if (source.isNullOrEmpty()) {
            getHostViewModel()?.loadExampleInfo(parentPos, position, 0, data?.tagid?:"",data?.id?:"")
        }
        else {
            playSource(source)
        }
    }
}
