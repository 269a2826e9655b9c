/*
 * Shows the recent chat sessions that the `NimKits` helpers select as not yet replied to, and
 * loads their user info page by page. `initData` starts `viewModel.queryRecentContacts`, and
 * `recentContactsLiveData` fills three lists: `mRecentContactAll` holds all sessions,
 * `mRecentContactList` holds the candidates to page through, and `mRecentContacts` holds the rows
 * on screen. The first page is then requested from `viewModel.getUserInfoList` in mode 1. Live
 * session changes from the IM SDK pass through `messageObserver` and come back in mode 2, where
 * they are merged into all three lists. `initBinding` uses `imAdapter` directly, so `initView`
 * must have created it first.
 */
package com.calnelio.play.ui.msg.noreply

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.RecentContactExtension
import com.calnelio.play.common.popup.RespWindowItem
import com.calnelio.play.common.umeng_event.UmengEvent
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.NimKits
import com.calnelio.play.common.utils.QiYuUtils
import com.calnelio.play.databinding.ActivityNoReplyBinding
import com.calnelio.play.databinding.LayoutNoDataViewBinding
import com.calnelio.play.pop.PopBottomOption
import com.calnelio.play.pop.PopConfirm
import com.calnelio.play.ui.msg.im.IMAdapterNew
import com.calnelio.play.ui.msg.im.IMFragment
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.util.JsonUtils
import app.util.ToastKit
import java.util.ArrayList
import java.util.stream.Collectors
import java.util.stream.Stream

class NoReplyActivity : AbsBaseActivity<ActivityNoReplyBinding>(R.layout.activity_no_reply) {

    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    NoReplyActivity::class.java
                )
            )
        }
    }

    private val viewModel by viewModels<NoReplyViewModel>()
    /**
     * Set to this instance in `initView` and handed to `ChatRoomActivity.start`; it is null before
     * `initView` runs.
     */
    private var activity: NoReplyActivity? = null
    /**
     * Created in `initView`; `initBinding` registers its listeners right away, so `initView` must
     * run first.
     */
    lateinit var imAdapter: IMAdapterNew
    /**
     * Every recent contact from the last query, later replaced by the merged list on each mode-2
     * update; the pin limit is counted from it.
     */
    private val mRecentContactAll = mutableListOf<RecentContact>()
    /**
     * Candidate sessions for paging: its size sets the page count, and the whole list is passed to
     * `getUserInfoList`; mode-2 updates add, replace or remove entries in it.
     */
    private val mRecentContactList = mutableListOf<RecentContact>()
    /**
     * Rows on screen, copied back from `imAdapter.data` after each pin or delete.
     */
    val mRecentContacts = mutableListOf<RecentContact>()
    private val nimUserInfos = mutableListOf<NimUserInfo>()
    private var clickPosition = -1
    /**
     * Lets only the first `recentContactsLiveData` emission after start or refresh request page 1.
     */
    private var isFirstLoad = true
    /**
     * Maximum number of pinned sessions.
     */
    private val topTagSize = 20

    /**
     * 计算总页数
     */
    private fun getTotalPage(): Int {
        // Ceiling division: 25 candidates with page size 10 give 2 + 1 = 3 pages, 20 give exactly
        // 2, and 0 give 0; the page size must not be zero.
        val size = mRecentContactList.size
        return if (size % viewModel.getPageSize() == 0) {
            size / viewModel.getPageSize()
        } else {
            size / viewModel.getPageSize() + 1
        }
    }

    /**
     * Determines if the current page is the last page.
     *
     * @return true if the current page is the last page, false otherwise.
     */
    private fun isLastPage(): Boolean {
        // Compares with equality, using `totalPage` as last set by `getTotalPage`.
        return viewModel.currentPage == viewModel.totalPage
    }

    private fun loadMoreData() {
        // Recomputes the page count first, since mode-2 updates may have changed the candidate
        // list size since the last count.
        viewModel.totalPage = getTotalPage()
        // Advances `currentPage` and then asks for user info in mode 1, so the result is appended
        // in the mode-1 branch.
        viewModel.currentPage++
        viewModel.getUserInfoList(1, mRecentContactList)
    }
    /**
     * Set the end of the loading more data process.
     *
     * If it's the last page, calls the loadMoreEnd method of the imAdapter with the parameter
     * indicating whether to show the "No more data" text based on the imAdapter's data.
     *
     * If it's not the last page, calls the loadMoreComplete method of the imAdapter.
     */
    private fun setLoadMoreEnd() {
        if (isLastPage()) {
            // Ends loading with a "no more" footer decided by `isShowNoMoreText` on the current
            // rows; otherwise it marks the page done so the next scroll can load again.
            imAdapter.loadMoreModule.loadMoreEnd(isShowNoMoreText(imAdapter.data))
        } else {
            imAdapter.loadMoreModule.loadMoreComplete()
        }
    }
    override fun beforeSetContentView() {
        super.beforeSetContentView()
    }

    override fun initBinding() {
        // Each query result clears all three lists and the adapter, then rebuilds the lists from
        // scratch.
        viewModel.recentContactsLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            dismissLoading()
            mRecentContactAll.clear()
            mRecentContactList.clear()
            mRecentContacts.clear()
            if (it.isNullOrEmpty()){
            }else{
                mRecentContactAll.addAll(it)
            }
            // Clears the visible rows before user info arrives, so rows from an earlier query are
            // not left on screen.
            imAdapter.setList(mRecentContacts)
            // Chooses the paging candidates out of all sessions.
            val newRecentContacts = NimKits.getNewRecentContacts(mRecentContactAll, false)
            if (newRecentContacts.isNullOrEmpty()){
            }else{
                mRecentContactList.addAll(newRecentContacts)
            }

            viewModel.totalPage = getTotalPage()
            LogKit.Forest.i("queryRecentContacts no reply size:${mRecentContactList.size}, viewModel.totalPage:${viewModel.totalPage}")
            dismissLoading()
            // With no candidates, no user info is asked for and the adapter's empty view stays
            // visible.
            if (mRecentContactList.isNullOrEmpty()){
                return@observe
            }
            // Later emissions only rebuild the lists; page 1 is requested only while `isFirstLoad`
            // is true.
            if (!isFirstLoad){
                return@observe
            }

            viewModel.getUserInfoList(1, mRecentContactList)
            isFirstLoad = false
        }

        // `getLoadDataMode` tells which request produced this result: 1 for paging from here or
        // `loadMoreData`, 2 for live updates from `messageObserver`.
        viewModel.loadWithUserInfoLiveData.observe(this) {
            LogKit.Forest.i("queryRecentContacts loadWithUserInfoLiveData size:${it?.size}")
            if (viewModel.getLoadDataMode() == 1){
                // Sorts with pinned first (tag descending), then newest first; for example (0,t9),
                // (1,t5), (1,t7) become (1,t7), (1,t5), (0,t9).
                val list = it.stream().sorted(
                    compareByDescending<RecentContact> { it.tag }.thenByDescending { it.time })
                    .collect(Collectors.toList())

                if (list.isNotEmpty()){
                    mRecentContacts.addAll(list)
                }

                // Takes the rows shown before `setList`, so DiffUtil compares the old rows with
                // the grown list and sends only the changes.
                val oldData = imAdapter.data
                val diffResult = DiffUtil.calculateDiff(IMAdapterNew.DiffCallBack(oldData, mRecentContacts), true)
                imAdapter.setList(mRecentContacts)
                diffResult.dispatchUpdatesTo(imAdapter)
            }else if(viewModel.getLoadDataMode() == 2){

                // 最新本地数据 更新到mRecentContactAll
                val oldList = mRecentContactAll.stream()
                val newList = it.stream()
                // Fresh contacts come first in the concatenation, so a key filter that keeps the
                // first item for each `contactId` keeps the updated entry over the stored one.
                val list = Stream.concat(newList, oldList)
                    .filter(IMFragment.distinctByKey { contact: RecentContact -> contact.contactId })
                    .sorted(compareByDescending<RecentContact> { it.tag }.thenByDescending { it.time })
                    .peek {
                        // As a side effect of the stream, each non-system contact updates the
                        // candidate list: a positive intimacy removes it, and otherwise it
                        // replaces the entry with the same `contactId` or is appended.
                        if (!AppConfigKits.isNimSysMsgContactId(it.contactId)){
                            if (NimKits.getIntimate(it) > 0){
                                if (mRecentContactList.isNotEmpty()){
                                    mRecentContactList.removeAll { c -> c.contactId == it.contactId }
                                }
                            }else{
                                val index = mRecentContactList.indexOfFirst { c -> c.contactId == it.contactId }
                                if (index >= 0) {
                                    mRecentContactList[index] = it
                                } else {
                                    mRecentContactList.add(it)
                                }
                            }
                        }
                    }.collect(Collectors.toList())

                // `mRecentContactAll` is replaced by the merged, sorted list, so later pin counts
                // see the new sessions.
                if (mRecentContactAll.isNotEmpty()){
                    mRecentContactAll.clear()
                }

                if (list.isNotEmpty()){
                    mRecentContactAll.addAll(list)
                }



                val newList2 = it.stream()
                val oldDataAdapter = imAdapter
                // Rebuilds the visible rows from the fresh contacts plus the current adapter rows,
                // with one row per `contactId` and only those whose intimacy is exactly 0.0, in
                // the same pinned-then-newest order.
                val list2 = Stream.concat(newList2, oldDataAdapter.data.stream())
                    .filter(IMFragment.distinctByKey { contact: RecentContact -> contact.contactId })
                    .filter {
                        NimKits.getIntimate(it) == 0.0
                    }
                    .sorted(Comparator.comparing<RecentContact, Long> { it.tag }.reversed()
                        .thenComparing(Comparator.comparing<RecentContact, Long> { it.time }.reversed()))

                    .collect(Collectors.toList())

                // Old rows are taken before `setList` so the diff is worked out against what was
                // shown.
                val oldData = oldDataAdapter.data

                if (mRecentContacts.isNotEmpty()) {
                    mRecentContacts.clear()
                }

                if (list2.isNotEmpty()){
                    mRecentContacts.addAll(list2)
                }

                val diffResult = DiffUtil.calculateDiff(IMAdapterNew.DiffCallBack(oldData, list2), true)
                oldDataAdapter.setList(list2)
                diffResult.dispatchUpdatesTo(oldDataAdapter)
            }
            // Both modes finish by setting the load-more footer from the current page state.
            setLoadMoreEnd()
        }


        imAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }

        imAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (position < 0) {
                return@setOnItemLongClickListener false
            }
            showMenuScreen(position)
            true
        }
        // Paging runs only through the adapter's load-more module; the refresh layout's own
        // load-more is turned off in `initView`.
        imAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh resets to page 1 and lets the next query result request the first
            // page again; `finishRefresh` is called in the `recentContactsLiveData` observer.
            isFirstLoad = true
            showLoading()
            viewModel.currentPage = 1
            viewModel.queryRecentContacts()
        }
    }

    private fun onItemClick(position: Int) {
        val item = imAdapter.getItem(position) as RecentContact
        if (position < 0) {
            return
        }
        clickPosition = position
        val recentContactExtension: RecentContactExtension? = NimKits.getRecentContactExtension(item)
        // Opens the normal chat unless one of three holds: the stored `isCustomerService` flag is
        // set, the contact is a customer-service user, or the extension name equals the fixed
        // service label. In any of those cases it opens the `QiYuUtils` page. A null extension or
        // name counts as "" and so does not match the label.
        if (!MMKVUtils.getBoolean("isCustomerService", false)
            && !AppConfigKits.isCustomerServiceUser(item.contactId)
            && recentContactExtension?.name ?: "" != "客服") {
            ChatRoomActivity.start(activity, item.contactId, "")
        } else {
            QiYuUtils.gotoQiYuPage(
                this,
                item.contactId
            )
        }
    }

    override fun initData() {
        // Results come back through `recentContactsLiveData`, which is observed in `initBinding`.
        viewModel.queryRecentContacts()
    }

    override fun initView() {
        this.activity = this
        binding.tvTitle.text = "未回复的聊天"
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Registered with true here and unregistered with false in `onDestroy`, so updates stop
        // once the screen is destroyed.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(messageObserver, true)
        imAdapter = IMAdapterNew()
        imAdapter = IMAdapterNew()
        // The inflated no-data view is shown whenever the adapter has no rows.
        imAdapter.setEmptyView(LayoutNoDataViewBinding.inflate(layoutInflater).root)
        imAdapter.setList(mRecentContacts)
        imAdapter.setList(mRecentContacts)
        imAdapter.animationEnable = false

        binding.rvRecent.adapter = imAdapter
        val itemAnimator = binding.rvRecent.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer registered in `initView`.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(messageObserver, false)
    }

    /**
     * Displays a menu screen with various options for a recent contact.
     *
     * @param position The position of the selected contact.
     */
    fun showMenuScreen(position: Int) {
        val item = imAdapter.getItem(position) as RecentContact
        val list = arrayListOf<RespWindowItem>()
        val tag = item.tag
        // The menu has two options: type 2 toggles the pin, labelled by whether the tag is 1, and
        // type 1 deletes the session.
        list.add(
            RespWindowItem(
                if (tag == 1L) "取消置顶聊天会话" else "置顶聊天会话",
                2, tag
            )
        )
        list.add(RespWindowItem("删除会话消息", 1, tag))
        PopBottomOption.show(this, list, { it1 ->
            if (it1.type == 2) {
                val newList = mRecentContactAll.stream().sorted(
                    compareByDescending<RecentContact> { it.tag }.thenByDescending { it.time })
                    .collect(Collectors.toList())
                // Counts pins among the first 20 of all sessions sorted pinned-first. If 20 are
                // already pinned, the top 20 are all pinned, so the count is 20, and pinning an
                // unpinned session is refused.
                val listM = if (newList.size > topTagSize) {
                    newList.subList(0, topTagSize)
                } else {
                    newList
                }
                val collect = listM.stream().filter { it.tag == 1L }.count()

                if (collect == topTagSize.toLong() && tag == 0L) {
                    ToastKit.show("最多置顶${topTagSize}个会话")
                    return@show
                }
                // Flips the tag from the menu item: 1 becomes 0, and anything else becomes 1.
                val tagNew = if (it1.tag == 1L) 0L else 1L
                if (it1.tag == 1L){
                    AppUtils.umengEventObject(
                        this,
                        UmengEvent.EVEN_MESSAGE_CANCEL_TOP
                    )
                }else{
                    AppUtils.umengEventObject(
                        this,
                        UmengEvent.EVEN_MESSAGE_TOP
                    )
                }
                // The new tag is saved through `updateRecent`, then the shown rows are re-sorted
                // so the changed session moves into its pinned or unpinned place.
                item.tag = tagNew
                NIMClient.getService(MsgService::class.java).updateRecent(item)
                val oldData = imAdapter.data
                val list1 = oldData.stream().sorted(
                    compareByDescending<RecentContact> { it.tag }.thenByDescending { it.time })
                    .collect(Collectors.toList()) as ArrayList<RecentContact>
                imAdapter.setList(list1)
                // Keeps `mRecentContacts` in step with the re-sorted adapter rows.
                if (mRecentContacts.isNotEmpty()) {
                    mRecentContacts.clear()
                }
                if (!imAdapter.data.isNullOrEmpty()) {
                    mRecentContacts.addAll(imAdapter.data)
                }

                // Sets the footer again after `setList`, the same way `setLoadMoreEnd` does.
                if (isLastPage()) {
                    imAdapter.loadMoreModule.loadMoreEnd(isShowNoMoreText(imAdapter.data))
                } else {
                    imAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it1.type == 1) {
                // Deletion runs only after confirmation. It clears the P2P history, removes the
                // recent contact, drops the row and copies the remaining rows back into
                // `mRecentContacts`.
                PopConfirm.show(
                    this,
                    "删除消息后不可恢复，是否确认删除",
                    this.getString(R.string.cancel),
                    this.getString(R.string.enter),
                    false,
                    {
                        AppUtils.umengEventObject(
                            this,
                            UmengEvent.EVEN_MESSAGE_DELETE
                        )
                        NIMClient.getService<MsgService>(MsgService::class.java).clearChattingHistory(
                            item.getContactId(), SessionTypeEnum.P2P, true
                        )
                        NIMClient.getService(MsgService::class.java).deleteRecentContact(item)
                        imAdapter.remove(item)
                        if (mRecentContacts.isNotEmpty()) {
                            mRecentContacts.clear()
                        }
                        if (!imAdapter.data.isNullOrEmpty()) {
                            mRecentContacts.addAll(imAdapter.data)
                        }
                    }
                )
            }
        })
    }


    /**
     * Gets changed recent contacts from the IM SDK, filters them, and asks for user info in mode
     * 2, so `loadWithUserInfoLiveData` merges them in.
     */
    private val messageObserver = Observer<List<RecentContact>> {
        LogKit.Forest.i("messageObserver RecentContact>>>  ${JsonUtils.toJson(it)}")
        val recentContacts = mutableListOf<RecentContact>()
        val accids = mutableListOf<String>()
        // The footer is set before filtering, so it is updated even when every contact is dropped.
        setLoadMoreEnd()
        for (recent in it) {
            // Drops entries that have neither a sender account nor content.
            if (recent.fromAccount.isNullOrEmpty() && recent.content.isNullOrEmpty()) {
                continue
            }

            // Skips sessions whose `isCurrentChat` extension is "1" or "2".
            if ("1" == NimKits.getExtensionData(recent, "isCurrentChat", "") || "2" == NimKits.getExtensionData(
                    recent,
                    "isCurrentChat",
                    ""
                )
            ) {

            } else {
                if (Constants.NIM_SYS_MSG_CONTACT_ID == recent.contactId) {

                } else {
                    val map = mutableMapOf<String, Any>()
                    accids.add(recent.contactId)
                    // Customer-service contacts get `isInteractive` and `intimate` written into
                    // their extension before they are forwarded.
                    if (AppConfigKits.isCustomerServiceUser(recent.contactId)) {
                        map.put("isInteractive", true)
                        map.put("intimate", "1")
                        NimKits.updateRecentContactExtension(recent, map)
                    }
                    recentContacts.add(recent)
                }
            }
        }
        // If nothing is left after filtering, no request is made and the lists stay as they are.
        if (recentContacts.isEmpty()) {
            return@Observer
        }
        LogKit.Forest.i("messageObserver recentContacts%s", JsonUtils.toJson(recentContacts))
        viewModel.getUserInfoList(2, recentContacts)
    }

}
