// Stand-in for AndEngine's RatioResolutionPolicy: keeps nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {}
}
