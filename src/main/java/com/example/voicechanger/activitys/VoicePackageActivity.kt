/*
 * Loads the latest audio groups through ExampleViewModel, turns each group into a VoicePackageBean
 * and shows them in a two-column grid. Every value emitted by latestAudios replaces the whole grid
 * through handleList. Tapping a tile opens VoiceListActivity with that package's tags as the title
 * and its items as the list.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VoicePackageAdapter
import app.databinding.VoicePackageBinding
import app.extensions.setupAdapter
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.beans.ExampleAudio
import com.example.voicechanger.beans.ExampleAudioItem
import com.example.voicechanger.beans.VoicePackageBean
import app.viewmodel.ExampleViewModel
import app.repository.CollectRepository
import java.util.ArrayList

class VoicePackageActivity : BaseActivity<ExampleViewModel, VoicePackageBinding>() {
    private val voicePackageAdapter = VoicePackageAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_package
    }

    override fun initListener() {
        mViewModel.latestAudios.observe(this) { data ->
            handleList(data)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("语音包")
        mViewBind.rvVoicePackage.setupAdapter(
            voicePackageAdapter, GridLayoutManager(this, 2)
        )
        voicePackageAdapter.setOnItemClickListener { adapter, view, position ->
            openPackage(position)
        }
        mViewModel.loadLatestAudios()
    }

    private fun handleList(list: MutableList<ExampleAudio>) {
        val packages = mutableListOf<VoicePackageBean>()
        // Items are changed in place: each one takes its group's id as tagid, and the same objects
        // then go into the bean.
        for (p in list) {
            for (item in p.list) {
                item.tagid = p.id
                val collectEntity = CollectRepository.findCollect(item.tagid, item.id)
                // An item counts as collected only if a record exists and its collectStatus is 1;
                // a missing record or any other status gives false.
                item.collect = collectEntity != null && collectEntity.collectStatus == 1
            }
            packages.add(
                VoicePackageBean(
                    p.id,
                    p.list,
                    p.tags,
                    p.icon
                )
            )
        }
        voicePackageAdapter.setList(packages)
    }

    private fun openPackage(position: Int) {
        // A tap whose position is outside the current data is ignored.
        val item = voicePackageAdapter.data.getOrNull(position) ?: return
        val bundle = Bundle()
        bundle.putString(VoiceListActivity.ARG_TITLE, item.tags)
        bundle.putParcelableArrayList(
            VoiceListActivity.ARG_DATA,
            item.list as ArrayList<out ExampleAudioItem?>
        )
        goActivity(VoiceListActivity::class.java, bundle)
    }
}
