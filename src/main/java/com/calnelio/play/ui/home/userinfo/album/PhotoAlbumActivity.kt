/*
 * Shows one user's album as a two-column photo grid and opens ImageListShowActivity when a photo
 * is tapped. Callers go through jump, which puts the nickname and the photo path list into the
 * intent. initData reads both back, puts the nickname in the toolbar title and gives the paths to
 * PhotoAlbumAdapter. A click then maps that adapter's data again to build the list it passes on.
 */
package com.calnelio.play.ui.home.userinfo.album

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.ActivityPhotoAlbumBinding
import com.calnelio.play.ui.home.userinfo.img.ImageListShowActivity

/**
 * 相册
 */
class PhotoAlbumActivity : AbsBaseActivity<ActivityPhotoAlbumBinding>(R.layout.activity_photo_album) {

    /**
     * jump writes these keys and initData reads them, so renaming one side alone leaves the extra
     * unread.
     */
    companion object {
        private const val ALBUM_DATA = "album_data"
        private const val NICKNAME = "nickname"

        @JvmStatic
        fun jump(context: Context?, nickname: String, albumDataList: ArrayList<String>) {
            val intent = Intent(context, PhotoAlbumActivity::class.java).apply {
                putExtra(NICKNAME, nickname)
                putStringArrayListExtra(ALBUM_DATA, albumDataList)
            }
            // With a null context the intent is still built, but no screen is started.
            context?.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val albumData = intent?.getStringArrayListExtra(ALBUM_DATA)
        val nickname = intent?.getStringExtra(NICKNAME)
        binding.toolbar.apply {
            title = "${nickname}的相册"
            setNavigationOnClickListener {
                finish()
            }
        }

        val photoAlbumAdapter = PhotoAlbumAdapter()
        binding.rvAlbum.apply {
            layoutManager = GridLayoutManager(
                this@PhotoAlbumActivity,
                2
            )
            adapter = photoAlbumAdapter

        }
        photoAlbumAdapter.setList(albumData)
        photoAlbumAdapter.setOnItemClickListener { _, _, position ->
            if (position <= photoAlbumAdapter.data.size - 1 && position >= 0) {
                AppUtils.umengEventObject(this, "even_click_picture")
                // Each path gets an empty suffix here, not the processing suffix the grid cells
                // use, and the tapped position is passed along with the whole list.
                ImageListShowActivity.start(
                    this@PhotoAlbumActivity,
                    ArrayList(photoAlbumAdapter.data.map { StringUtils.getAliImageUrl(it, "") }),
                    position
                )
            }
        }
    }
}
