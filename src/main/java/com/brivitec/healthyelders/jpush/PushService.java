/*
 * Subclasses JPush's JCommonService without adding or overriding anything.
 */
package com.brivitec.healthyelders.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
