package app.common.feature.pay;

import com.data.VipGoodsGroup;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.vip.purchase.VipGoodsLoader;

/**
 * The VIP goods groups for the web page's goods list; an empty list when they cannot be loaded.
 */
public final class ArgChecks {

    public static final ArgChecks INSTANCE = new ArgChecks();

    public final List<VipGoodsGroup> getGoodsList(boolean forceRefresh) {
        try {
            return VipGoodsLoader.loadGoodsGroups(forceRefresh);
        } catch (Exception e) {
            return new ArrayList<VipGoodsGroup>();
        }
    }
}
