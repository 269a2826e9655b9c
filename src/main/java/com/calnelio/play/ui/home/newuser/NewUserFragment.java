package com.calnelio.play.ui.home.newuser;

import com.calnelio.play.ui.home.RecommendFragment;

/** The home tab's "new" page (added from the config for men): the recommend grid, newest users as the server orders them. */
public class NewUserFragment extends RecommendFragment {
}
