/*
 * Shows a screen of privacy switches. On start it asks the view model for the user's privacy
 * settings, turns the result into switch rows and feeds them to a list adapter. Toggling a row
 * sends the row's type and new status to the view model, and only a successful reply flips the
 * stored item's status. A footer switch stays outside the server data and is saved locally for
 * each user.
 */
package com.calnelio.play.ui.mine.setting.privacy

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Switch
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ktx.launchAndCollect
import app.util.JsonUtils
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.base.ArchToolbarActivity
import com.calnelio.play.common.bean.UserPrivacyBean
import com.calnelio.play.common.params.RequestParams
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.databinding.ActivityPrivacyBinding
import com.calnelio.play.ui.mine.UserPrivacy

/**
 * 隐私设置
 */
class PrivacyActivity : ArchToolbarActivity<ActivityPrivacyBinding>(R.layout.activity_privacy) {
    private val viewModel: PrivacyViewModel by viewModels()

    /**
     * Returns an empty list for a null bean. Otherwise female users get five rows and all others
     * get three. Each row pairs a label, a switch state taken from a bean field, and the request
     * type that is sent when the row is toggled.
     */
    fun createData(bean: UserPrivacyBean?):ArrayList<UserPrivacy >{
        if (bean==null){
            return arrayListOf()
        }
        val arrayList = arrayListOf<UserPrivacy>()
        if (AppUtils.isFemale()){
            arrayList.add(UserPrivacy(getString(R.string.privacy_love_anonymity),
                (AppConfigKits.setSwitchStatus(bean.loveAnonymityStatus)),
                RequestParams.UserAnonymitySetup.LOVE_ANONYMITY.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_gift_anonymity),
                (AppConfigKits.setSwitchStatus(bean.giftAnonymityStatus)),
                RequestParams.UserAnonymitySetup.GIFT_ANONYMITY.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_hide_my_cost),
                (AppConfigKits.setSwitchStatus(bean.hideMyCostStatus)),
                RequestParams.UserAnonymitySetup.HIDE_MY_COST.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_hide_my_gift_wall),
                (AppConfigKits.setSwitchStatus(bean.hideMyGiftWallStatus)),
                RequestParams.UserAnonymitySetup.HIDE_GIFT_WALL.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_hide_my_income_level),
                (AppConfigKits.setSwitchStatus(bean.hideMyIncomeLevel)),
                RequestParams.UserAnonymitySetup.HIDE_MY_INCOME_LEVEL.type()))
        }else{
            arrayList.add(UserPrivacy(getString(R.string.privacy_cost_anonymity),
                AppConfigKits.setSwitchStatus(bean.costAnonymityStatus),
                RequestParams.UserAnonymitySetup.COST_ANONYMITY.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_love_anonymity),
                AppConfigKits.setSwitchStatus(bean.loveAnonymityStatus),
                RequestParams.UserAnonymitySetup.LOVE_ANONYMITY.type()))
            arrayList.add(UserPrivacy(getString(R.string.privacy_hide_my_cost_level),
                AppConfigKits.setSwitchStatus(bean.hideMyCostLevel),
                RequestParams.UserAnonymitySetup.HIDE_MY_COST_LEVEL.type()))

        }
        return arrayList
    }
    val privacyAdapter = PrivacyAdapter()


    /**
     * position indexes the adapter item that was toggled. The item's status is inverted only after
     * the request succeeds, so a failed request leaves the item's status unchanged.
     */
    private fun userAnonymitySetup(type: String,openStatus:String,position: Int){
        launchAndCollect({viewModel.userAnonymitySetup(type,openStatus)}){onSuccess {
            val userPrivacy = (privacyAdapter.getItem(position))
            userPrivacy.status=!userPrivacy.status
            LogKit.Forest.i("responseSuccess: "+JsonUtils.toJson(userPrivacy))
        }  }
    }

    override fun initBinding() {
        // Each successful load rebuilds the whole list from the bean and replaces any rows set
        // before.
        viewModel.userPrivacyLiveData.observeState(this){
            onSuccess {
                privacyAdapter.setList(createData(it))
            }
        }
        privacyAdapter.setOnCheckedChangeListener(object :PrivacyAdapter.OnCheckedChangeListener{
            override fun onCheckedChange(
                item: UserPrivacy,
                isChecked: Boolean,
                position: Int
            ) {
                LogKit.Forest.i("onCheckedChange: "+JsonUtils.toJson(item)+",isChecked:"+isChecked)
                // isChecked is turned into the server's status string before it is sent, and the
                // position lets the success handler find the same item.
                userAnonymitySetup(item.type,AppConfigKits.getSwitchStatus(isChecked),position)
            }

        })
    }

    override fun initData() {
        viewModel.userPrivacyList()
    }


    override fun initView() {
        binding.rvPrivacy.layoutManager = LinearLayoutManager(this)
        binding.rvPrivacy.adapter = privacyAdapter
        // The footer row is inflated with no parent and added below the privacy rows, and its
        // switch is not part of the adapter data.
        val view = LayoutInflater.from(this).inflate(R.layout.item_individualization_view, null, false)
        privacyAdapter.setFooterView(view)
        sitch = view.findViewById(R.id.switch_status)
        // The key starts with the current user id, so each account keeps its own value, which
        // defaults to off. Every toggle writes straight to local storage with no server call.
        sitch.isChecked = MMKVUtils.getBoolean(AppContext.context().currentUserId + "HANG_CHANGE_INDIVIDUALIZATION", false)
        sitch.setOnCheckedChangeListener { button, isChecked ->
            MMKVUtils.saveBoolean(AppContext.context().currentUserId + "HANG_CHANGE_INDIVIDUALIZATION", isChecked)
        }

    }

    /**
     * Assigned in initView, and reading it before then throws.
     */
    private lateinit var sitch: Switch

    override fun pageTitle(): CharSequence = getString(R.string.privacy_setting)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }
}
