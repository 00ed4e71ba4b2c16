package app.vip.ui.order.presenter;

import com.data.VipOrder;

import app.vip.common.StringTable;
import app.vip.common.repository.ArgChecks;
import app.calendar.Refund;

import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u930u92au92a;

import u935u932u935u94du924u92f.u92fu947u915u935u924u92du94d_2;
import u935u932u935u94du924u92f.u930u947u935u924u93eu938u93fu92d_2;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u92fu947u915u935u924u92du94d.u92fu935u924u924u949u938u947u935.u924u949_2;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u930u924u92fu91au94du93eu938u930u935_2;
import u935u932u935u94du924u92f.u937u935u94du93fu94d.u92fu938u93eu947u93e.u915u947u94du932u930_2;

public final class AdManager$1$1 extends u924u949_2 implements u915u947u94du932u930_2<u930u92au92a, u930u924u92fu91au94du93eu938u930u935_2<? super Refund>, Object> {
    public final String $channel;
    public final int $count;
    public final VipOrder $order;
    public final String $sessionId;
    public final String $tag;
    public final String $token;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u915u93fu92a.u92fu938u93eu947u93e.यसाेा();
        if (this.label != 0) {
            throw new IllegalStateException(StringTable.lookup("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        u92fu947u915u935u924u92du94d_2.पषच्ेचाथ्(obj);
        return ArgChecks.INSTANCE.submitOrder(this.$order, this.$sessionId, this.$channel, this.$token, this.$count, this.$tag);
    }

    public AdManager$1$1(VipOrder order, String sessionId, String channel, String token, int count, String tag, u930u924u92fu91au94du93eu938u930u935_2<? super AdManager$1$1> completion) {
        super(2, (u930u924u92fu91au94du93eu938u930u935_2) completion);
        this.$order = order;
        this.$sessionId = sessionId;
        this.$channel = channel;
        this.$token = token;
        this.$count = count;
        this.$tag = tag;
    }

    @Override
    public final u930u924u92fu91au94du93eu938u930u935_2<u930u947u935u924u93eu938u93fu92d_2> create(Object value, u930u924u92fu91au94du93eu938u930u935_2<?> completion) {
        return (u930u924u92fu91au94du93eu938u930u935_2<u930u947u935u924u93eu938u93fu92d_2>) (u930u924u92fu91au94du93eu938u930u935_2) new AdManager$1$1(this.$order, this.$sessionId, this.$channel, this.$token, this.$count, this.$tag, (u930u924u92fu91au94du93eu938u930u935_2) completion);
    }

    @Override
    public final Object invoke(u930u92au92a scope, u930u924u92fu91au94du93eu938u930u935_2<? super Refund> completion) {
        return ((AdManager$1$1) (Object) create(scope, completion)).invokeSuspend(u930u947u935u924u93eu938u93fu92d_2.यवततॉसेव);
    }
}
