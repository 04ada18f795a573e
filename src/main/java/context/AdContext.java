/*
 * Context node that carries one inserted ad below a parent node.
 */
package context;

import app.ads.InsertAd;

public final class AdContext extends ContextNode {
	public final InsertAd adData;

	public AdContext(ContextNode parent, InsertAd ad) {
		super(parent);
		ci.i_2.g(ad, "ad");
		ci.i_2.g(parent, "parent");
		adData = ad;
	}
}
