// Stand-in for the ad SDK's start callback.
package com.inter.face;

public interface InitInterface {

	void initSuccess();
}
