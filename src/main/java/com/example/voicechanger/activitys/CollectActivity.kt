package com.example.voicechanger.activitys

import android.os.Bundle
import androidx.activity.viewModels
import app.adapter.ExampleAudioAdapter
import app.databinding.ActivityCollectBinding
import app.extensions.setupAdapter
import app.repository.CollectRepository
import app.viewmodel.ExampleViewModel
import app.viewmodel.OneLoginViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.beans.ExampleAudioItem

/**
 * The collected clips, with the sample adapter: play, uncollect and share work as on Home.
 */
class CollectActivity : BaseActivity<ExampleViewModel, ActivityCollectBinding>() {
    private val oneLoginViewModel: OneLoginViewModel by viewModels()
    private val adapter = ExampleAudioAdapter(-2, mutableListOf())

    override fun getLayoutId() = R.layout.activity_collect

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("我的收藏")
        adapter.setViewModel(oneLoginViewModel)
        adapter.setList(CollectRepository.getCollectList().map {
            ExampleAudioItem(it.tagid, it.id, it.content, it.title, checked = false, collect = true)
        })
        mViewBind.rvCollect.setupAdapter(adapter, isScroll = false)
        // The adapter handles the clicks itself; BRVAH binds them only once listeners are set.
        adapter.setOnItemClickListener { _, _, _ -> }
        adapter.setOnItemChildClickListener { _, _, _ -> }
    }
}
