/*
 * Field-only bean. It reuses ChatRoomBalanceBean's charge type and PictureListBean.ImgsBean, and
 * its userDiamond int reads 0 when absent.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserCallInfoBean implements Serializable {
    public ChatRoomBalanceBean.ChatRoomBalanceUserChargeBean userCharge;
    public int userDiamond;
    public List<PictureListBean.ImgsBean> imgs;
}
