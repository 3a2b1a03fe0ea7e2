/*
 * Shows a titled list of ExampleAudioItem entries received through the intent under ARG_TITLE and
 * ARG_DATA, which VoicePackageActivity fills. Before binding, the first item is marked checked and
 * the adapter is given a OneLoginViewModel. When the list is missing or empty, the recycler view
 * gets no adapter, and only the title is shown.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import androidx.activity.viewModels
import app.adapter.ExampleAudioAdapter
import app.extensions.setupAdapter
import app.viewmodel.ExampleViewModel
import app.viewmodel.OneLoginViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.beans.ExampleAudioItem
import app.databinding.VoiceListBinding

class VoiceListActivity : BaseActivity<ExampleViewModel, VoiceListBinding>() {
    private val oneLoginViewModel: OneLoginViewModel by viewModels()
    private val adapter = ExampleAudioAdapter(-3, mutableListOf())
    override fun initData(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(ARG_TITLE) ?: ""
        setTitleText(title)
        val data = intent.getParcelableArrayListExtra<ExampleAudioItem>(ARG_DATA)
        if (!data.isNullOrEmpty()) {
            // Marks the first entry so the list opens with one item already checked.
            data[0].checked = true
            adapter.setViewModel(oneLoginViewModel)

            adapter.setList(data)
            mViewBind.rvVoiceList.setupAdapter(adapter, isScroll = false)
            adapter.setOnItemClickListener { _, _, position ->

            }
            adapter.setOnItemChildClickListener { _, _, position ->

            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_list
    }

    /**
     * These keys are also used by VoicePackageActivity when it builds the bundle.
     */
    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_DATA = "arg_data"
    }
}
