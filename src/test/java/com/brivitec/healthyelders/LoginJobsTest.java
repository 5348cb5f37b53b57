/*
 * Logs in through the shared short-code helper and checks that shared preferences then hold the
 * same user id under both the session key and the IM key.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;

import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

import org.junit.Test;

public class LoginJobsTest extends JobTestBase {
    @Test
    public void shortCodeLoginOpensHomeAndStoresTheSession() {
        HomeActivity home = loginWithCode("100002");
        assertEquals("1002", SPUtils.getInstance().getString(Constant.USER_ID));
        assertEquals("1002", SPUtils.getInstance().getString(Constant.IM_USERID));
    }
}
