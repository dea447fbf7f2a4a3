/*
 * Extends the library Stop unchanged, so every field and method is inherited.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.Stop;

public class OfflineStop extends Stop {

}
