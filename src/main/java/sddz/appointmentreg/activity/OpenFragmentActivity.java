package sddz.appointmentreg.activity;

import sddz.appointmentreg.base.BaseActivity;

/**
 * Host for a fragment shown on its own. BaseFragment.popFragment finishes this activity instead
 * of popping the back stack when the fragment lives here.
 */
public class OpenFragmentActivity extends BaseActivity {
}
