package com.calnelio.play.ui.mine.info.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserInfoSection implements Serializable {
}
