/*
 * Searches users by ID. Typing at least 8 characters enables the search button, and a click sends
 * the text to SearchUserViewModel. The observed result then replaces the SearchResultAdapter's
 * list. A row or avatar tap opens the user's profile. The chat button opens either a QiYu page or
 * a chat room, depending on a stored flag. The datas field follows the adapter's list, and click
 * positions are range-checked against it.
 */
package com.calnelio.play.ui.mine.setting.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ktx.hideKeyboard
import app.ktx.parseColor
import app.ktx.throttleClick
import app.util.ToastKit
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.IdentityIdSearchBean
import com.calnelio.play.common.umeng_event.UmengEvent
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.QiYuUtils
import com.calnelio.play.databinding.ActivitySearchUserBinding
import com.calnelio.play.ui.home.userinfo.UserInfoActivity
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity

class SearchUserActivity : AbsBaseActivity<ActivitySearchUserBinding>(R.layout.activity_search_user) {
    companion object {
        @JvmStatic
        fun jump(context: Context?) {
            val intent = Intent(context, SearchUserActivity::class.java)
            context?.startActivity(intent)
        }
    }
    private val viewModel: SearchUserViewModel by viewModels()
    private var searchResultAdapter: SearchResultAdapter? = SearchResultAdapter()
    /**
     * Used only to range-check click positions, and it is pointed back at the adapter's list after
     * each result.
     */
    private var datas: List<IdentityIdSearchBean.UserInfo> = arrayListOf()
    override fun initBinding() {
        viewModel.identityIdSearchLiveData.observeState(this) {
            onSuccess {
                datas = it.list
                // An empty result shows a toast but still reaches setList, so earlier results are
                // cleared.
                if (datas.isEmpty()) {
                    ToastKit.show("\u6ca1\u6709\u627e\u5230\u6b64\u9753\u53f7")
                }
                searchResultAdapter?.setList(datas)
                // Reads the list back from the adapter so that the position checks below use the
                // list the adapter actually shows.
                datas = searchResultAdapter?.data as ArrayList<IdentityIdSearchBean.UserInfo>
            }
        }

        // A position is accepted only from 0 to datas.size - 1, so with 3 results only positions
        // 0, 1 and 2 reach getItem.
        searchResultAdapter?.setOnItemChildClickListener { _, view, position ->
            if (position >= 0 && position <= datas.size - 1) {
                val data = searchResultAdapter?.getItem(position)
                when (view.id) {
                    R.id.iv_head -> {
                        UserInfoActivity.start(this@SearchUserActivity, data?.userId)
                    }
                    R.id.tv_to_chat -> {
                        // The stored boolean isCustomerService, read with a default of false,
                        // selects the QiYu page over the in-app chat room.
                        if (MMKVUtils.getBoolean("isCustomerService", false)) {
                            QiYuUtils.gotoQiYuPage(this@SearchUserActivity, data?.userId)
                        } else {
                            ChatRoomActivity.start(this@SearchUserActivity, data?.userId, data?.nickname)
                        }
                    }
                }
            }
        }

        // Tapping anywhere else on the row opens the profile, the same as tapping the avatar, with
        // the same range check.
        searchResultAdapter?.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position <= datas.size - 1) {
                val data = searchResultAdapter?.getItem(position)
                UserInfoActivity.start(this@SearchUserActivity, data?.userId)
            }
        }

        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit. For example, at 7 characters the button is disabled with the
            // 60-alpha ARGB colour, and at 8 it is enabled with the opaque colour.
            override fun afterTextChanged(s: Editable?) {
                // The search button is only enabled from 8 characters on
                if (s?.length!! >= 8) {
                    binding.tvSearch.isEnabled = true
                    binding.tvSearch.setTextColor("#F95865".parseColor())
                } else {
                    binding.tvSearch.isEnabled = false
                    binding.tvSearch.setTextColor("#60F95865".parseColor())
                }
            }
        })
    }

    /**
     * Attaches the layout manager and the adapter, then shows the empty starting list until a
     * search result arrives.
     */
    override fun initData() {
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.adapter = searchResultAdapter
        searchResultAdapter?.setList(datas)
    }

    override fun initView() {
        AppUtils.umengEventObject(this, UmengEvent.EVEN_SEARCH)
    }

    override fun setListener() {
        binding.ivBack.throttleClick(300) {
            finish()
        }
        // The empty-text check still guards the request even though the button is normally
        // disabled below 8 characters. Results come back through the observer set up in
        // initBinding.
        binding.tvSearch.throttleClick(300) {
            val searchIdentityId = binding.etSearchContent.text
            if (TextUtils.isEmpty(searchIdentityId)) {
                ToastKit.show(getString(R.string.hint_input_identity_id))
                return@throttleClick
            }
            AppUtils.umengEventObject(this, UmengEvent.EVEN_SEARCH_CLICK)
            hideKeyboard()
            viewModel.identityIdSearch(searchIdentityId.toString())
        }
    }
}
