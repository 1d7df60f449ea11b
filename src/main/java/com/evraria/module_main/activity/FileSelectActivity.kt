/*
 * Lets the user pick between a minimum and a maximum number of files found under the external
 * Movies and DCIM directories, then hands the picks to a callback. start packs the callback and
 * the bounds into the Intent, and initView reads them back and wires up search, both lists and the
 * confirm button. Each onResume checks storage permission. If it is granted, the directories are
 * rescanned on an IO coroutine and the sorted result is posted into mFiles. Both adapters share
 * one bind lambda, so selection state in mSelectedFiles looks the same in the full list and in the
 * search results.
 */
package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show
import com.evraria.module_main.databinding.ActivityVideoSelectBinding
import com.evraria.module_main.databinding.ItemFileSelectBinding
import com.evraria.module_permission.requestPermission
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FileSelectActivity : BaseViewModelActivity<ActivityVideoSelectBinding, BaseViewModel>() {
    companion object {
        private const val KEY_BLOCK = "block"
        private const val KEY_MIN = "min"
        private const val KEY_MAX = "max"

        @JvmStatic
        fun start(context: Context?, min: Int = 1, max: Int = 1, runBlock: Context.(List<File>) -> Unit) {
            context?.startActivity(Intent(context, FileSelectActivity::class.java)
                    .putExtra(KEY_BLOCK, runBlock as Serializable)
                    .putExtra(KEY_MIN, min)
                    .putExtra(KEY_MAX, max))
        }
    }

    /**
     * One Timer serves every debounce. mTask holds the pending search so that a newer keystroke or
     * a submit can cancel it.
     */
    private val mTimer = Timer()
    private var mTask: TimerTask? = null
    private var mMin = 1
    private var mMax = 1
    /**
     * mFiles holds every scanned file in name order and is the source for both the full list and
     * filtering. mSelectedFiles holds picks in tap order and is what the callback receives.
     */
    private val mFiles = mutableListOf<File>()
    private val mSelectedFiles = mutableListOf<File>()
    /**
     * Scans run here. Cancelling this scope in onDestroy also makes a late scan result drop
     * itself.
     */
    private val mScope = CoroutineScope(Dispatchers.IO)
    private lateinit var mListAdapter: BaseRvAdapter<File, ItemFileSelectBinding>
    private lateinit var mResultAdapter: BaseRvAdapter<File, ItemFileSelectBinding>
    override fun createViewBinding(): ActivityVideoSelectBinding {
        return ActivityVideoSelectBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Checked on every resume, so granting access and coming back triggers a scan. It also means a
     * full rescan each time the screen resumes while access is granted.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    /**
     * Without access the list is hidden and rvNull is shown instead. Tapping rvNull asks for the
     * permission, as wired in initView.
     */
    private fun checkPermissions() {
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            initData()
            binding.rvNull.hide()
            binding.list.show()
        } else {
            binding.rvNull.show()
            binding.list.hide()
        }
    }

    override fun initView() {
        // The extras come from start. The callback is force-cast back to its function type, and
        // min and max fall back to 1 when absent.
        val runBlock = getSerializable(KEY_BLOCK)!! as Context.(List<File>) -> Unit
        mMin = getInt(KEY_MIN, 1)
        mMax = getInt(KEY_MAX, 1)
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    // A submit searches at once and drops any pending debounced search for older
                    // text.
                    mTask?.cancel()
                    doSearch(query)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                mTask?.cancel()
                // Clearing the box returns to the full list. Any other text restarts the 500 ms
                // wait, so a search only runs after the last pause in typing.
                if (newText.isNullOrBlank()) {
                    binding.resultList.hide()
                    binding.list.show()
                    binding.search.clearFocus()
                } else {
                    startTimer(newText)
                }
                return true
            }
        })
        // One bind lambda serves both adapters. It reads the check state from mSelectedFiles,
        // which matches by File equality, that is, by path.
        val bindViewAdapterConfig = { config: BindViewAdapterConfig<File, ItemFileSelectBinding> ->
            config.onBindView { binding, item, _, _ ->
                val isSelect = mSelectedFiles.contains(item)
                binding.cbSelect.isChecked = isSelect
                binding.tvName.text = item.name
                binding.tvDate.text = formatFileLastModified(item.lastModified())
                binding.tvSize.text = formatFileSize(item.length())
                binding.root.setOnClickListener {
                    // Adding is refused once the limit is reached, but removing always works. With
                    // mMax 3 and three files picked, tapping a fourth only toasts, while tapping a
                    // picked one unselects it.
                    if (!mSelectedFiles.contains(item)) {
                        if (mSelectedFiles.size >= mMax) {
                            toastShort("最多选择${mMax}个")
                            return@setOnClickListener
                        }
                        mSelectedFiles.add(item)
                    } else {
                        mSelectedFiles.remove(item)
                    }
                    // Both lists are redrawn because the same file may show in each, and its
                    // checkbox must agree in both.
                    mListAdapter.refreshData(mFiles)
                    mResultAdapter.notifyDataSetChanged()
                }
            }
        }
        val listConfig = BindViewAdapterConfig<File, ItemFileSelectBinding>()
        bindViewAdapterConfig(listConfig)
        mListAdapter = FileSelectListAdapter(listConfig)
        binding.list.adapter = mListAdapter
        mListAdapter.refreshData(mutableListOf())
        // obDataList emits a nullable Boolean, which the updater uses to choose this
        // RecyclerView's layout manager.
        mListAdapter.obDataList.observe(this, Observer(ListLayoutManagerUpdater(binding.list, listConfig)))
        val resultConfig = BindViewAdapterConfig<File, ItemFileSelectBinding>()
        bindViewAdapterConfig(resultConfig)
        mResultAdapter = FileSelectResultAdapter(resultConfig)
        binding.resultList.adapter = mResultAdapter
        mResultAdapter.refreshData(mutableListOf())
        mResultAdapter.obDataList.observe(this, Observer(ResultLayoutManagerUpdater(binding.resultList, resultConfig)))
        binding.rvNull.setOnClickListener {
            requestPermission(mutableListOf(Permission.MANAGE_EXTERNAL_STORAGE to ""))
        }
        hideLoadingDialog()
        // Confirm enforces the lower bound that taps cannot. The callback runs with this activity
        // as receiver and gets the live selection list before the screen closes.
        binding.titleBar.rightView.setOnClickListener {
            if (mSelectedFiles.size < mMin) {
                toastShort("最少选择${mMin}个")
                return@setOnClickListener
            }
            runBlock(mSelectedFiles)
            finish()
        }
    }

    private fun initData() {
        // Files are gathered into a local list inside the coroutine. mFiles is replaced only in
        // the post callback, and only if onDestroy has not cancelled the scope.
        mScope.launch {
            val files = mutableListOf<File>()
            searchVideoFromFileDir(File(PathUtils.getExternalMoviesPath()), files)
            searchVideoFromFileDir(File(PathUtils.getExternalDcimPath()), files)
            post {
                if (!mScope.isActive) return@post
                mFiles.clear()
                mFiles.addAll(files)
                // Sorting is by name and is case-sensitive, so "B.mp4" comes before "a.mp4".
                if (mFiles.size > 1) {
                    mFiles.sortBy { file -> file.name }
                }
                mListAdapter.refreshData(mFiles)
            }
        }
    }

    /**
     * Walks the tree depth first and adds every regular file, whatever its type. A missing path
     * adds nothing, and directories themselves are never added.
     */
    private fun searchVideoFromFileDir(file: File, files: MutableList<File>) {
        if (file.exists()) {
            if (file.isDirectory) {
                for (child in FileUtils.listFilesInDir(file)) {
                    searchVideoFromFileDir(child, files)
                }
            } else {
                files.add(file)
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on the file name over all of mFiles. An empty
     * query matches everything.
     */
    private fun doSearch(query: String) {
        mResultAdapter.refreshData(mFiles.filter { file -> file.name.contains(query) }.toMutableList())
        binding.resultList.show()
        binding.list.hide()
        binding.search.clearFocus()
    }


    // Runs the search 500 ms after the last text change
    private fun startTimer(newText: String) {
        // run fires on the Timer's own thread, so the search is handed over through post.
        val task = object : TimerTask() {
            override fun run() {
                post { doSearch(newText) }
            }
        }
        mTask = task
        mTimer.schedule(task, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending task is dropped, then the timer is cancelled for good. Cancelling the scope
        // stops any scan still in flight.
        mTask?.cancel()
        mTimer.cancel()
        mScope.cancel()
    }

    /**
     * Thresholds are powers of 1024, printed with two decimals. For example, 1536 gives 1.50 KB,
     * and 1048575 sits just under the MB step and prints 1024.00 KB. The decimal mark follows the
     * default locale.
     */
    private fun formatFileSize(size: Long): String {
        return when {
            size >= 1024 * 1024 * 1024 -> String.format("%.2f GB", size / (1024.0 * 1024.0 * 1024.0))
            size >= 1024 * 1024 -> String.format("%.2f MB", size / (1024.0 * 1024.0))
            size >= 1024 -> String.format("%.2f KB", size / 1024.0)
            else -> "$size B"
        }
    }

    /**
     * A missing file reports 0 from lastModified, which formats as the epoch in local time. A new
     * formatter is built on each call.
     */
    private fun formatFileLastModified(lastModified: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = Date(lastModified)
        return sdf.format(date)
    }
}
