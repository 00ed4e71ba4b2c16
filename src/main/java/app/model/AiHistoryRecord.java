/*
 * One AI generation history entry: ids, creation time, status, play mode, failure reason, source
 * and result URLs, plus optional parameter and extra-info objects. It can be built field by field,
 * empty through the no-argument constructor, or from a JSON object. In the JSON form, the nested
 * aiParams object becomes FilterParams and the extraInfo text is parsed into SearchKeyword.
 * equals, hashCode and toString all cover the same eleven fields in the same order. getType and
 * getUrl adapt a record to a work card keyed on its status.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

import app.welnotia.db.entity.DrawLevel;

/**
 * AI历史记录
 *
 * @param createTime     记录日期
 * @param status         视频生成状态
 * @param failReason     失败原因
 * @param originUrl      作品原片url
 * @param resultUrl      生成视频url
 * @param resultThumbUrl 生成视频封面url
 */
public final class AiHistoryRecord implements Serializable {
    public String creationId;
    /**
     * Boxed so the no-argument constructor can leave it null; the JSON constructor always sets it,
     * to 0 when the key is missing because optLong defaults to 0.
     */
    public Long createTime;
    public String recordId;
    public int status;
    public int playMode;
    public String failReason;
    public String originUrl;
    public String resultUrl;
    public String resultThumbUrl;
    public FilterParams yijianBean;
    public SearchKeyword extraInfo;

    public AiHistoryRecord(String creationId, Long createTime, String recordId, int status, int playMode,
            String failReason, String originUrl, String resultUrl, String resultThumbUrl,
            FilterParams yijianBean, SearchKeyword extraInfo) {
        this.creationId = creationId;
        this.createTime = createTime;
        this.recordId = recordId;
        this.status = status;
        this.playMode = playMode;
        this.failReason = failReason;
        this.originUrl = originUrl;
        this.resultUrl = resultUrl;
        this.resultThumbUrl = resultThumbUrl;
        this.yijianBean = yijianBean;
        this.extraInfo = extraInfo;
    }

    /**
     * 从JSON解析
     */
    public AiHistoryRecord(JSONObject o) {
        // Starts from all-null and zero fields; only yijianBean and extraInfo can stay null after
        // parsing, when their keys are absent.
        this();
        // Any failure inside, such as a JSONException from extraInfo text like "abc" or an
        // exception from the nested constructors, propagates unchanged through sneakyThrow.
        try {
            creationId = o.optString("creationId");
            createTime = o.optLong("createTime");
            recordId = o.optString("recordId");
            status = o.optInt("status");
            playMode = o.optInt("playMode");
            failReason = o.optString("failReason");
            originUrl = o.optString("originUrl");
            resultUrl = o.optString("resultUrl");
            resultThumbUrl = o.optString("resultThumbUrl");
            // A missing or non-object aiParams leaves yijianBean null.
            JSONObject aiParams = o.optJSONObject("aiParams");
            if (aiParams != null) {
                setYijianBean(new FilterParams(aiParams));
            }
            // extraInfo is read as text and parsed again as JSON; a missing key gives an empty
            // string, which the length check skips.
            String extra = o.optString("extraInfo");
            if (extra != null && extra.length() != 0) {
                setExtraInfo(new SearchKeyword(new JSONObject(extra)));
            }
        } catch (Throwable th) {
            // sneakyThrow never returns, and its RuntimeException return type lets this line read
            // as a throw, so no path seems to continue past the catch.
            throw sneakyThrow(th);
        }
    }

    public AiHistoryRecord() {
        // Status 0 here means getType reports the making-card level until a status of 1 is set.
        this(null, null, null, 0, 0, null, null, null, null, null, null);
    }

    public final int getStatus() {
        return status;
    }

    public final void setExtraInfo(SearchKeyword extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    // The work card's level (DrawLevel): a finished work (status 1) shows its picture, any other the making card.
    public final int getType() {
        return status == 1 ? DrawLevel.LEVEL.getLevelThree() : DrawLevel.LEVEL.getLevelOne();
    }

    // The work card's picture: the result's thumbnail.
    public final String getUrl() {
        return resultThumbUrl;
    }

    public final int getPlayMode() {
        return playMode;
    }

    public final String getResultUrl() {
        return resultUrl;
    }

    public final SearchKeyword getExtraInfo() {
        return extraInfo;
    }

    public final String getCreationId() {
        return creationId;
    }

    public final FilterParams getYijianBean() {
        return yijianBean;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getOriginUrl() {
        return originUrl;
    }

    public final String getRecordId() {
        return recordId;
    }

    public final void setYijianBean(FilterParams yijianBean) {
        this.yijianBean = yijianBean;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiHistoryRecord)) {
            return false;
        }
        AiHistoryRecord record = (AiHistoryRecord) other;
        // Value equality over all eleven fields; Objects.equals treats two nulls as equal, so two
        // empty records compare equal.
        return Objects.equals(creationId, record.creationId)
                && Objects.equals(createTime, record.createTime)
                && Objects.equals(recordId, record.recordId)
                && status == record.status
                && playMode == record.playMode
                && Objects.equals(failReason, record.failReason)
                && Objects.equals(originUrl, record.originUrl)
                && Objects.equals(resultUrl, record.resultUrl)
                && Objects.equals(resultThumbUrl, record.resultThumbUrl)
                && Objects.equals(yijianBean, record.yijianBean)
                && Objects.equals(extraInfo, record.extraInfo);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 and counting nulls as 0,
        // so equal records get equal hashes; a record of all nulls and zeros hashes to 0.
        int result = creationId == null ? 0 : creationId.hashCode();
        result = result * 31 + (createTime == null ? 0 : createTime.hashCode());
        result = result * 31 + (recordId == null ? 0 : recordId.hashCode());
        result = result * 31 + status;
        result = result * 31 + playMode;
        result = result * 31 + (failReason == null ? 0 : failReason.hashCode());
        result = result * 31 + (originUrl == null ? 0 : originUrl.hashCode());
        result = result * 31 + (resultUrl == null ? 0 : resultUrl.hashCode());
        result = result * 31 + (resultThumbUrl == null ? 0 : resultThumbUrl.hashCode());
        result = result * 31 + (yijianBean == null ? 0 : yijianBean.hashCode());
        result = result * 31 + (extraInfo == null ? 0 : extraInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AiHistoryRecord(creationId=" + creationId + ", createTime=" + createTime + ", recordId="
                + recordId + ", status=" + status + ", playMode=" + playMode + ", failReason="
                + failReason + ", originUrl=" + originUrl + ", resultUrl=" + resultUrl
                + ", resultThumbUrl=" + resultThumbUrl + ", yijianBean=" + yijianBean
                + ", extraInfo=" + extraInfo + ")";
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this rethrows the original Throwable itself,
        // checked or not, with its stack trace kept.
        throw (T) thrown;
    }
}
