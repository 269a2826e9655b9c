/*
 * Shows the current user's profile for editing inside MinePageActivity's frame. initView inflates
 * the content, watches MineUserInfoViewModel's other-user state and requests the current user's
 * data. A successful answer fills the head image, signature, photo grid and a list of nickname,
 * age and city rows. Nothing here sends edits back.
 */
package com.calnelio.play.ui.mine.editinfo

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.bean.OtherUserInfoBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.ActivityEditInfoBinding
import com.calnelio.play.ui.home.userinfo.album.PhotoAlbumAdapter
import com.calnelio.play.ui.mine.MinePageActivity
import com.calnelio.play.ui.mine.info.MineUserInfoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 编辑资料, opened from the profile page and the browser: my head image, signature, photos and
 * basic data as my profile page loads them (no call saves them).
 */
class EditInfoActivity : MinePageActivity(R.string.mine_edit_info) {
    /**
     * Set in initView, so setUserInfo must not run before initView.
     */
    private lateinit var binding: ActivityEditInfoBinding
    /**
     * Scoped to this activity, so it is not shared with the profile page.
     */
    private val viewModel: MineUserInfoViewModel by viewModels()

    override fun initView() {
        // super sets the title before the content is inflated.
        super.initView()
        // attachToRoot true places this content inside the base layout's fl_mine_page frame.
        binding = ActivityEditInfoBinding.inflate(layoutInflater, findViewById<FrameLayout>(R.id.fl_mine_page), true)
        // Observing before the request makes sure the answer is not missed; only success is
        // handled.
        viewModel.otherUserInfoState.observeState(this) {
            onSuccess { setUserInfo(it) }
        }
        // Loads the current user through the other-user endpoint.
        viewModel.otherUserInfoCase(AppContext.getInstance().getCurrentUserId())
    }

    private fun setUserInfo(info: OtherUserInfoBean?) {
        // A null result or missing otherUserMap leaves the page as inflated.
        val user = info?.otherUserMap ?: return
        GlideImageLoader.load(this, StringUtils.getAliImageUrl(user.headImg, ""), binding.ivUserIcon)
        binding.etUserSignature.setText(user.desc)
        // Layout managers and adapters are replaced on every answer, so repeated results rebuild
        // the views.
        binding.nineGridLayout.layoutManager = GridLayoutManager(this, 3)
        // Null userImgs give an empty grid; only each image's imgUrl is passed.
        binding.nineGridLayout.adapter = PhotoAlbumAdapter().apply { setList(info.userImgs.orEmpty().map { it.imgUrl }) }
        binding.recyclerEdit.layoutManager = LinearLayoutManager(this)
        // Each row pairs a title string resource with its value; the order here is the display
        // order.
        binding.recyclerEdit.adapter = object : BaseQuickAdapter<Pair<Int, String?>, BaseViewHolder>(R.layout.item_user_tag,
            mutableListOf(R.string.home_edit_nickname to user.nickname, R.string.home_edit_age to user.age.toString(), R.string.home_edit_city to user.city)) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, String?>) {
                // The tag icon is hidden on every row.
                holder.setText(R.id.tv_title, getString(item.first)).setText(R.id.tv_content, item.second).setGone(R.id.iv_tag, true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditInfoActivity::class.java))
        }
    }
}
