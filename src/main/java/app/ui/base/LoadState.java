package app.ui.base;

/**
 * FooterViewHolder.bind has a case for each value; a new value needs one there.
 */
public enum LoadState {
    /** 正在加载 */
    LOADING,

    /** 没有更多数据 */
    NO_DATA,

    /** 网络异常（加载失败），点击可重试 */
    NET_ERROR,

    /** 加载完成，footer 隐藏 */
    COMPLETE,

    /** 初始状态 */
    NONE
}
