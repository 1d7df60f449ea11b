/*
 * Gives subclasses view-binding and view-model setup, plus small helpers for extras of the
 * starting intent, short toasts, the main thread and a loading dialog. onCreate fixes the order:
 * the binding is made and shown, the view model is made, and only then does initView run, so
 * initView may use both lateinit fields.
 */
package com.evraria.lib_base.model

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.Serializable

/** An activity that shows the binding that [createViewBinding] makes and then calls [initView]. */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Reading either lateinit field before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var viewModel: VM
    private var loadingDialog: Dialog? = null

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        viewModel = createViewModel()
        initView()
    }

    /**
     * Gives null when the intent has no extra under the key.
     */
    fun getSerializable(key: String): Serializable? = intent.getSerializableExtra(key)

    /**
     * Gives default when the intent has no int extra under the key.
     */
    fun getInt(key: String, default: Int) = intent.getIntExtra(key, default)

    fun toastShort(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /** Runs the block on the main thread; callable from any thread. */
    fun post(block: () -> Unit) = runOnUiThread(block)

    fun hideLoadingDialog() {
        // Dismisses then clears the reference, so a second call does nothing.
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
