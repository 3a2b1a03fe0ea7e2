package com.example.voicechanger.frags

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.ExampleAudioAdapter
import app.base.BaseFragment
import com.example.voicechanger.R
import com.example.voicechanger.beans.ExampleAudioItem
import com.gyf.immersionbar.ImmersionBar
import app.databinding.FragmentFileLibraryBinding
import app.extensions.setupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.repository.CollectRepository
import repository.RecordStore
import app.viewmodel.ExampleViewModel
import app.viewmodel.OneLoginViewModel

class FileLibraryFragment : BaseFragment<ExampleViewModel, FragmentFileLibraryBinding>() {

    private val viewModel: OneLoginViewModel by viewModels()
    private val adapter   = ExampleAudioAdapter(-1, mutableListOf())
    /**
     * Read only when the list is built; clicks update it without reloading.
     */
    private var selectedPosition = 0

    override fun getLayoutId(): Int = R.layout.fragment_file_library

    override fun initData(bundle: Bundle?) {
        // The cast assumes the title's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        val params = mViewBind.tvTitleText.layoutParams as android.widget.LinearLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        adapter.setViewModel(viewModel)
        mViewBind.rvFileLibrary.setupAdapter(adapter, isScroll = false)

        adapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            selectedPosition = position
        }

        loadAudioList()
    }

    /** MainActivity calls this when the library tab is chosen, so newly saved results show. */
    fun onTabSelected() = loadAudioList()

    // Builds the item list from the stored records off the main thread, then hands it to the adapter
    private fun loadAudioList() {
        // Building runs on the flowOn context; setList runs in lifecycleScope, so destroying the
        // fragment cancels it.
        flow {
            val list = mutableListOf<ExampleAudioItem>()
            // Selection is matched by index in RecordStore order.
            RecordStore.getAll().forEachIndexed { index, changer ->
                val isSelected = (index == selectedPosition)
                // No collect record counts as not collected; only status 1 sets the flag.
                val isCollected = CollectRepository.find(changer.title, changer.path)?.collectStatus == 1
                list.add(
                    ExampleAudioItem(
                        tagid = "",
                        id = "",
                        content = changer.path,
                        title = changer.title,
                        checked = isSelected,
                        collect = isCollected
                    )
                )
            }
            // Emits once, even when empty, so setList always gets a list.
            emit(list)
        }
        .flowOn(Dispatchers.IO)
        .onEach { adapter.setList(it) }
        .launchIn(lifecycleScope)
    }
}
