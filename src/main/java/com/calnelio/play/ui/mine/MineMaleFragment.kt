/*
 * Shows the "mine" tab. The header shows the user's name, id and head image read from MMKV on each
 * resume, and the rows open the profile, certification and settings pages. One open flag,
 * isFemale, decides whether the WeChat-number row is shown, and MineFemaleFragment turns it on.
 * Click handlers are set once when the view is created, and the data is refreshed on resume so
 * changes made elsewhere show on return.
 */
package com.calnelio.play.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.calnelio.play.R
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.ui.mine.certification.MineCertificationActivity
import com.calnelio.play.ui.mine.info.MineUserInfoActivity
import com.calnelio.play.ui.mine.setting.SettingActivity
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity

/**
 * The mine tab: the signed-in user's head, name and id (as stored at login), and the entries to
 * the profile page, certification and settings. The female tab adds "my WeChat number".
 */
open class MineMaleFragment : Fragment() {

    /**
     * Read only in onViewCreated, so an override takes effect when the view is built.
     */
    protected open val isFemale = false

    /**
     * No parent attach here; the fragment manager adds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The head and the info row open the same profile page.
        view.findViewById<View>(R.id.ll_mine_head).setOnClickListener { MineUserInfoActivity.start(context) }
        view.findViewById<View>(R.id.tv_mine_info).setOnClickListener { MineUserInfoActivity.start(context) }
        view.findViewById<View>(R.id.tv_mine_certification).setOnClickListener { MineCertificationActivity.start(requireContext()) }
        view.findViewById<View>(R.id.tv_mine_setting).setOnClickListener { SettingActivity.start(requireContext()) }
        view.findViewById<View>(R.id.tv_mine_wx).apply {
            // isVisible false makes the row GONE, so its listener gets no taps for a male user.
            isVisible = isFemale
            setOnClickListener { MyWxNumberActivity.start(requireContext()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns while no view exists, such as before onCreateView or after the view is
        // destroyed.
        val view = view ?: return
        // Missing keys read as "", so a user with nothing stored shows a blank name and "ID: ".
        view.findViewById<TextView>(R.id.tv_mine_name).text = MMKVUtils.getString("EXTRA_USER_NAME", "")
        view.findViewById<TextView>(R.id.tv_mine_id).text = "ID: " + MMKVUtils.getString("EXTRA_USER_IDENTITY_ID", "")
        // The stored head value goes through getAliImageUrl before loading and is drawn as a
        // circle.
        GlideImageLoader.loadAdapterCircle(
            requireContext(),
            StringUtils.getAliImageUrl(MMKVUtils.getString("EXTRA_HEAD_IMG", ""), ""),
            view.findViewById<ImageView>(R.id.iv_mine_head)
        )
    }
}
