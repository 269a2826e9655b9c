/*
 * Subclasses describe their dialog in build, which onCreateView calls each time the view is
 * created: the layout through buildDialog, window options through initParams and a view callback
 * through onView. onCreateView applies cancelable and inflates the layout, onViewCreated runs the
 * stored view callback, and onStart styles the window from the same params. The three annotations
 * have no members.
 */
package com.calnelio.component.base.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** Marks a centred option dialog. */
@Target(AnnotationTarget.CLASS)
annotation class DialogOptions

/** Marks a full page dialog. */
@Target(AnnotationTarget.CLASS)
annotation class DialogPage

/** Marks a popup dialog. */
@Target(AnnotationTarget.CLASS)
annotation class PopDialog

/**
 * DialogFragment built by a small DSL in [build]: `buildDialog { layoutRes }`, optional
 * `initParams { }` for the window, and `onView { onBindingView<B> { } }` once the view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    private var layoutRes: Int = 0
    /**
     * initParams changes this object in place, so settings made in build carry over to each
     * recreated view.
     */
    private val params = DialogParams()
    private var viewBlock: (ViewScope.() -> Unit)? = null

    abstract fun build(bundle: Bundle?)

    fun buildDialog(layout: () -> Int) {
        layoutRes = layout()
    }

    fun initParams(block: DialogParams.() -> Unit) {
        params.block()
    }

    fun onView(block: ViewScope.() -> Unit) {
        viewBlock = block
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // build must run before cancelable and the layout are read, since it is what sets them.
        build(savedInstanceState)
        isCancelable = params.cancelable
        // With no layout given there is no view, so onViewCreated and the onView block do not run.
        return if (layoutRes == 0) null else inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBlock?.invoke(ViewScope(view))
    }

    override fun onStart() {
        super.onStart()
        // In onStart the dialog window exists. A transparent background lets the layout's own
        // shape show, and the dim behind uses dimAmount, 0.5 by default.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(params.width, params.height)
            setGravity(params.gravity)
            attributes = attributes.apply { dimAmount = params.dimAmount }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /** Window settings of the dialog. */
    class DialogParams {
        var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var gravity: Int = Gravity.CENTER
        var dimAmount: Float = 0.5f
        var cancelable: Boolean = true
    }

    /** The dialog's view; [onBindingView] binds it to its data-binding class. */
    inner class ViewScope(val view: View) {
        val context: Context get() = view.context

        fun <B : ViewDataBinding> onBindingView(block: B.() -> Unit) {
            // The view is bound to its binding class, with this fragment as owner so LiveData in
            // the layout follows the dialog's lifecycle, and then block runs on the binding.
            val binding: B = DataBindingUtil.bind(view) ?: return
            binding.lifecycleOwner = this@BaseDialogFragment
            binding.block()
        }

        /**
         * The scope argument is ignored; this overload binds the same view as the one above.
         */
        @Suppress("UNUSED_PARAMETER")
        fun <B : ViewDataBinding> onBindingView(scope: ViewScope, block: B.() -> Unit) = onBindingView(block)
    }
}
