/*
 * Builds analytics events. Each log method creates a fresh Bundle, writes name under name_s, adds
 * each other argument under its own fixed key only when that argument is non-null, and hands the
 * bundle with a fixed integer event id to dispatch. Each $default twin takes the same arguments
 * plus an int mask and replaces argument k (name counting as 0) with null when bit 1 << k is set,
 * so the name bit is never tested. dispatch looks up the host callback from ContextHolder on every
 * call and drops the event when no callback is set. The simple, track*, track, log and buy_click
 * methods route into one of these builders with fixed nulls or masks, and the class holds no
 * fields.
 */
package app.analytics.events;

import android.os.Bundle;

import app.host.context.ContextHolder;
import common.text.StringChecks;

/**
 * 埋点上报：把非空参数写入 Bundle，按事件 id 交给宿主回调。
 * 带 $default 后缀的方法对应 Kotlin 默认参数：mask 中置位的参数以 null 代替。
 */
public final class EventTracker {

    /**
     * 内容事件（事件 id 84037237）
     */
    public static final void logContentEvent(String name,
                                             String container,
                                             String contentId,
                                             String subClassId,
                                             String position,
                                             String fromSource,
                                             String sessionId,
                                             String categoryId,
                                             String strategy,
                                             String contentType,
                                             String parterId,
                                             String flag,
                                             String style) {
        // A new Bundle is made on each call and handed to the callback, not kept here, so
        // successive calls never share or reset state.
        Bundle bundle = new Bundle();
        // name_s is put without a null check, so a null name is still stored as a key mapped to
        // null. Every key below is left out, not set to null, when its argument is null.
        bundle.putString("name_s", name);

        // Each optional field follows one pattern: skip on null, otherwise put the string
        // unchanged with no trimming or emptiness check, so "" is reported as an empty value. Each
        // key is written once, so the order of these puts does not affect the bundle.
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        // Sends the bundle under the content event id. Nothing is returned, and when no callback
        // is registered the bundle is discarded.
        dispatch(84037237, bundle);
    }

    /**
     * Kotlin default-argument entry point for logContentEvent. Callers pass placeholder values for
     * omitted arguments and set their bits in mask.
     */
    public static void logContentEvent$default(String name,
                                               String container,
                                               String contentId,
                                               String subClassId,
                                               String position,
                                               String fromSource,
                                               String sessionId,
                                               String categoryId,
                                               String strategy,
                                               String contentType,
                                               String parterId,
                                               String flag,
                                               String style,
                                               int mask,
                                               Object handler) {
        // Bit 1 << k nulls argument k. Example: mask 0x6 (2 | 4) nulls container and contentId, so
        // neither container_s nor content_id_s appears, even when non-null placeholders were
        // passed. Mask 0 forwards every argument unchanged.
        logContentEvent(name, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : subClassId, (mask & 0x10) != 0 ? null : position,
                (mask & 0x20) != 0 ? null : fromSource, (mask & 0x40) != 0 ? null : sessionId,
                (mask & 0x80) != 0 ? null : categoryId, (mask & 0x100) != 0 ? null : strategy,
                (mask & 0x200) != 0 ? null : contentType, (mask & 0x400) != 0 ? null : parterId,
                (mask & 0x800) != 0 ? null : flag, (mask & 0x1000) != 0 ? null : style);
    }

    /**
     * 内容详情事件（事件 id 84036981）
     */
    public static final void logDetailEvent(String name,
                                            String container,
                                            String contentId,
                                            String subClassId,
                                            String position,
                                            String fromSource,
                                            String sessionId,
                                            String categoryId,
                                            String strategy,
                                            String contentType,
                                            String flag,
                                            String parterId,
                                            String type,
                                            String style) {
        // Builds the bundle the same way as logContentEvent, adding a type field. In the parameter
        // list, flag comes before parterId. Shared fields use the same key names in both events.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (position != null) {
            bundle.putString("position_s", position);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (sessionId != null) {
            bundle.putString("session_id_s", sessionId);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        // Apart from an optional type_s, this bundle has the same keys as the content event's, so
        // the id is what tells the two events apart.
        dispatch(84036981, bundle);
    }

    /**
     * $default twin of logDetailEvent. It has fourteen arguments, so the meaningful bits run from
     * 0x2 to 0x2000.
     */
    public static void logDetailEvent$default(String name,
                                              String container,
                                              String contentId,
                                              String subClassId,
                                              String position,
                                              String fromSource,
                                              String sessionId,
                                              String categoryId,
                                              String strategy,
                                              String contentType,
                                              String flag,
                                              String parterId,
                                              String type,
                                              String style,
                                              int mask,
                                              Object handler) {
        // flag and parterId swap places compared with logContentEvent. Here 0x400 masks flag,
        // while in logContentEvent$default it masks parterId, so a mask reused across the two
        // methods drops a different field.
        logDetailEvent(name, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? null : contentId,
                (mask & 8) != 0 ? null : subClassId, (mask & 0x10) != 0 ? null : position,
                (mask & 0x20) != 0 ? null : fromSource, (mask & 0x40) != 0 ? null : sessionId,
                (mask & 0x80) != 0 ? null : categoryId, (mask & 0x100) != 0 ? null : strategy,
                (mask & 0x200) != 0 ? null : contentType, (mask & 0x400) != 0 ? null : flag,
                (mask & 0x800) != 0 ? null : parterId, (mask & 0x1000) != 0 ? null : type,
                (mask & 0x2000) != 0 ? null : style);
    }

    /**
     * 列表事件（事件 id 67287925）
     */
    public static final void logListEvent(String name,
                                          String contentId,
                                          String contentType,
                                          String categoryId,
                                          String fromSource,
                                          String strategy,
                                          String subClassId,
                                          String flag,
                                          String toDestination,
                                          String parterId,
                                          String style,
                                          String container) {
        // The list event puts contentId right after name, so its mask bits follow a different
        // field order than the content and detail events.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        if (contentType != null) {
            bundle.putString("content_type_s", contentType);
        }
        if (categoryId != null) {
            bundle.putString("category_id_s", categoryId);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (strategy != null) {
            bundle.putString("strategy_s", strategy);
        }
        if (subClassId != null) {
            bundle.putString("sub_class_id_s", subClassId);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        if (parterId != null) {
            bundle.putString("parter_id_s", parterId);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        // Sent under the list event id. to_destination_s is a key that this event carries and the
        // content and detail events do not.
        dispatch(67287925, bundle);
    }

    /**
     * Twelve arguments, so the meaningful bits run from 0x2 to 0x800.
     */
    public static void logListEvent$default(String name,
                                            String contentId,
                                            String contentType,
                                            String categoryId,
                                            String fromSource,
                                            String strategy,
                                            String subClassId,
                                            String flag,
                                            String toDestination,
                                            String parterId,
                                            String style,
                                            String container,
                                            int mask,
                                            Object handler) {
        // Example: mask 0x800 drops only container. Mask 0xFFE sets bits 0x2 through 0x800,
        // dropping every optional field and leaving a bundle with name_s alone.
        logListEvent(name, (mask & 2) != 0 ? null : contentId, (mask & 4) != 0 ? null : contentType,
                (mask & 8) != 0 ? null : categoryId, (mask & 0x10) != 0 ? null : fromSource,
                (mask & 0x20) != 0 ? null : strategy, (mask & 0x40) != 0 ? null : subClassId,
                (mask & 0x80) != 0 ? null : flag, (mask & 0x100) != 0 ? null : toDestination,
                (mask & 0x200) != 0 ? null : parterId, (mask & 0x400) != 0 ? null : style,
                (mask & 0x800) != 0 ? null : container);
    }

    /**
     * 行为事件（事件 id 67262581），名称为空或空白时不上报
     */
    public static final void logActionEvent(String name,
                                            String fromSource,
                                            String category,
                                            String type,
                                            String text,
                                            String url,
                                            String style,
                                            String animation,
                                            String id,
                                            String flag,
                                            String container,
                                            String packageName,
                                            Integer selectionPosition,
                                            String resultCode,
                                            String position,
                                            String toDestination,
                                            String contentId) {
        // Nothing is built or sent when name is null, empty, or reported blank by
        // StringChecks.isBlank. This is the only builder in the class that checks the name; the
        // others still send an event with a null name.
        if (name != null && !StringChecks.isBlank(name) && name.length() != 0) {
            Bundle bundle = new Bundle();
            // Inside the guard, name is known to be non-null, so name_s always holds a real value
            // for this event.
            bundle.putString("name_s", name);

            if (fromSource != null) {
                bundle.putString("from_source_s", fromSource);
            }
            if (category != null) {
                bundle.putString("category_s", category);
            }
            if (type != null) {
                bundle.putString("type_s", type);
            }
            if (text != null) {
                bundle.putString("text_s", text);
            }
            if (url != null) {
                bundle.putString("url_s", url);
            }
            if (style != null) {
                bundle.putString("style_s", style);
            }
            if (animation != null) {
                bundle.putString("animation_s", animation);
            }
            if (id != null) {
                bundle.putString("id_s", id);
            }
            if (flag != null) {
                bundle.putString("flag_s", flag);
            }
            if (container != null) {
                bundle.putString("container_s", container);
            }
            if (packageName != null) {
                // The parameter is packageName, but the key is package_s. The nav event uses the
                // same key.
                bundle.putString("package_s", packageName);
            }
            // selectionPosition is unboxed and stored with putInt, so the value under
            // selection_position_l is an int, not a long.
            if (selectionPosition != null) {
                bundle.putInt("selection_position_l", selectionPosition.intValue());
            }
            if (resultCode != null) {
                bundle.putString("result_code_s", resultCode);
            }
            if (position != null) {
                bundle.putString("position_s", position);
            }
            if (toDestination != null) {
                bundle.putString("to_destination_s", toDestination);
            }
            if (contentId != null) {
                bundle.putString("content_id_s", contentId);
            }

            // Sent under the action event id, and only when the guard passes. A blank name
            // therefore produces no callback at all, not an empty event.
            dispatch(67262581, bundle);
        }
    }

    /**
     * Seventeen arguments, so the meaningful bits run from 0x2 to 0x10000. Most of the track and
     * simple aliases below reach the action event through this method.
     */
    public static void logActionEvent$default(String name,
                                              String fromSource,
                                              String category,
                                              String type,
                                              String text,
                                              String url,
                                              String style,
                                              String animation,
                                              String id,
                                              String flag,
                                              String container,
                                              String packageName,
                                              Integer selectionPosition,
                                              String resultCode,
                                              String position,
                                              String toDestination,
                                              String contentId,
                                              int mask,
                                              Object handler) {
        // Worked mask: logSimpleActionEvent passes 131068, which is 0x1FFFC. Bits 0x4 through
        // 0x10000 are set and 0x2 is clear, so only fromSource survives and every later argument
        // becomes null.
        logActionEvent(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : category,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : text,
                (mask & 0x20) != 0 ? null : url, (mask & 0x40) != 0 ? null : style,
                (mask & 0x80) != 0 ? null : animation, (mask & 0x100) != 0 ? null : id,
                (mask & 0x200) != 0 ? null : flag, (mask & 0x400) != 0 ? null : container,
                (mask & 0x800) != 0 ? null : packageName, (mask & 0x1000) != 0 ? null : selectionPosition,
                (mask & 0x2000) != 0 ? null : resultCode, (mask & 0x4000) != 0 ? null : position,
                (mask & 0x8000) != 0 ? null : toDestination, (mask & 0x10000) != 0 ? null : contentId);
    }

    /**
     * 跳转事件（事件 id 67244405）
     */
    public static final void logNavEvent(String name,
                                         String fromSource,
                                         String category,
                                         String fromPosition,
                                         String toPosition,
                                         String url,
                                         String type,
                                         String animation,
                                         String resultCode,
                                         String trigger,
                                         String action,
                                         String packageName,
                                         String toDestination,
                                         String container,
                                         Long fromPositionX,
                                         String flag,
                                         String style) {
        // The nav event carries two positions as strings and fromPositionX as a Long. As in the
        // other builders, name_s is written even for a null name.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (category != null) {
            bundle.putString("category_s", category);
        }
        if (fromPosition != null) {
            bundle.putString("from_position_s", fromPosition);
        }
        if (toPosition != null) {
            bundle.putString("to_position_s", toPosition);
        }
        if (url != null) {
            bundle.putString("url_s", url);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (resultCode != null) {
            bundle.putString("result_code_s", resultCode);
        }
        if (trigger != null) {
            bundle.putString("trigger_s", trigger);
        }
        if (action != null) {
            bundle.putString("action_s", action);
        }
        if (packageName != null) {
            bundle.putString("package_s", packageName);
        }
        if (toDestination != null) {
            bundle.putString("to_destination_s", toDestination);
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        // fromPositionX is unboxed and stored with putLong under from_position_x_l. A null value
        // leaves the key absent rather than writing zero.
        if (fromPositionX != null) {
            bundle.putLong("from_position_x_l", fromPositionX.longValue());
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        // Sent under the nav event id. logSimpleNavEvent, trackPage and trackExposure all end
        // here.
        dispatch(67244405, bundle);
    }

    /**
     * Seventeen arguments, like the action twin, but here bit 0x4 maps to category and 0x4000 maps
     * to fromPositionX.
     */
    public static void logNavEvent$default(String name,
                                           String fromSource,
                                           String category,
                                           String fromPosition,
                                           String toPosition,
                                           String url,
                                           String type,
                                           String animation,
                                           String resultCode,
                                           String trigger,
                                           String action,
                                           String packageName,
                                           String toDestination,
                                           String container,
                                           Long fromPositionX,
                                           String flag,
                                           String style,
                                           int mask,
                                           Object handler) {
        // Example: logSimpleNavEvent's mask 131064 is 0x1FFF8. Bits 0x8 through 0x10000 are set
        // and 0x2 and 0x4 are clear, so fromSource and category pass through and every other
        // argument becomes null.
        logNavEvent(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : category,
                (mask & 8) != 0 ? null : fromPosition, (mask & 0x10) != 0 ? null : toPosition,
                (mask & 0x20) != 0 ? null : url, (mask & 0x40) != 0 ? null : type,
                (mask & 0x80) != 0 ? null : animation, (mask & 0x100) != 0 ? null : resultCode,
                (mask & 0x200) != 0 ? null : trigger, (mask & 0x400) != 0 ? null : action,
                (mask & 0x800) != 0 ? null : packageName, (mask & 0x1000) != 0 ? null : toDestination,
                (mask & 0x2000) != 0 ? null : container, (mask & 0x4000) != 0 ? null : fromPositionX,
                (mask & 0x8000) != 0 ? null : flag, (mask & 0x10000) != 0 ? null : style);
    }

    /**
     * 样式事件（事件 id 67251573）
     */
    public static final void logStyleEvent(String name,
                                           String fromSource,
                                           String type,
                                           String text,
                                           String animation,
                                           String style,
                                           String container,
                                           String flag,
                                           String trigger) {
        // Style event with nine arguments. style_s is put first, but each key is written once, so
        // the order of the puts has no effect.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (style != null) {
            bundle.putString("style_s", style);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (trigger != null) {
            bundle.putString("trigger_s", trigger);
        }
        // Sent under the style event id. Both trackShow overloads and trackStep route here, and
        // the three-argument trackShow carries its step in flag_s.
        dispatch(67251573, bundle);
    }

    /**
     * Nine arguments, so the meaningful bits run from 0x2 to 0x100.
     */
    public static void logStyleEvent$default(String name,
                                             String fromSource,
                                             String type,
                                             String text,
                                             String animation,
                                             String style,
                                             String container,
                                             String flag,
                                             String trigger,
                                             int mask,
                                             Object handler) {
        // Example: mask 0x80 nulls only flag, which would drop a step passed the way the
        // three-argument trackShow passes it. Mask 0 keeps every argument.
        logStyleEvent(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? null : text, (mask & 0x10) != 0 ? null : animation,
                (mask & 0x20) != 0 ? null : style, (mask & 0x40) != 0 ? null : container,
                (mask & 0x80) != 0 ? null : flag, (mask & 0x100) != 0 ? null : trigger);
    }

    /**
     * 支付展示事件（事件 id 84025205）
     */
    public static final void logPayEvent(String name,
                                         String payShowName,
                                         String payCategory,
                                         String payStyle,
                                         String payType,
                                         String fromSource,
                                         String guideStyle,
                                         String guideType,
                                         String guideContainer,
                                         String unitId,
                                         String strategyId,
                                         String guideClickName,
                                         String flag) {
        // Pay show event: every field is a plain string, and there is no amount or product id in
        // this event.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (payShowName != null) {
            bundle.putString("pay_show_name_s", payShowName);
        }
        if (payCategory != null) {
            bundle.putString("pay_category_s", payCategory);
        }
        if (payStyle != null) {
            bundle.putString("pay_style_s", payStyle);
        }
        if (payType != null) {
            bundle.putString("pay_type_s", payType);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (guideStyle != null) {
            bundle.putString("guide_style_s", guideStyle);
        }
        if (guideType != null) {
            bundle.putString("guide_type_s", guideType);
        }
        if (guideContainer != null) {
            bundle.putString("guide_container_s", guideContainer);
        }
        if (unitId != null) {
            bundle.putString("unit_id_s", unitId);
        }
        if (strategyId != null) {
            bundle.putString("strategy_id_s", strategyId);
        }
        if (guideClickName != null) {
            bundle.putString("guide_click_name_s", guideClickName);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // Sent under the pay show event id.
        dispatch(84025205, bundle);
    }

    /**
     * Thirteen arguments, so the meaningful bits run from 0x2 to 0x1000.
     */
    public static void logPayEvent$default(String name,
                                           String payShowName,
                                           String payCategory,
                                           String payStyle,
                                           String payType,
                                           String fromSource,
                                           String guideStyle,
                                           String guideType,
                                           String guideContainer,
                                           String unitId,
                                           String strategyId,
                                           String guideClickName,
                                           String flag,
                                           int mask,
                                           Object handler) {
        // Example: mask 0x6 drops payShowName and payCategory, and the fields from payStyle onward
        // go through as given.
        logPayEvent(name, (mask & 2) != 0 ? null : payShowName, (mask & 4) != 0 ? null : payCategory,
                (mask & 8) != 0 ? null : payStyle, (mask & 0x10) != 0 ? null : payType,
                (mask & 0x20) != 0 ? null : fromSource, (mask & 0x40) != 0 ? null : guideStyle,
                (mask & 0x80) != 0 ? null : guideType, (mask & 0x100) != 0 ? null : guideContainer,
                (mask & 0x200) != 0 ? null : unitId, (mask & 0x400) != 0 ? null : strategyId,
                (mask & 0x800) != 0 ? null : guideClickName, (mask & 0x1000) != 0 ? null : flag);
    }

    /**
     * 支付结果事件（事件 id 84024693）
     * resultPayType 非空时覆盖 payType 写入的 pay_type_s
     */
    public static final void logPayResult(String name,
                                          String payCategory,
                                          String payStyle,
                                          String payType,
                                          String fromSource,
                                          String guideStyle,
                                          String guideType,
                                          String guideContainer,
                                          String unitId,
                                          String strategyId,
                                          String guideClickName,
                                          String flag,
                                          String resultPayType,
                                          String resultCode,
                                          String productId,
                                          Double amount) {
        // Pay result event: the pay show fields without payShowName, plus resultPayType,
        // resultCode, productId and amount.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (payCategory != null) {
            bundle.putString("pay_category_s", payCategory);
        }
        if (payStyle != null) {
            bundle.putString("pay_style_s", payStyle);
        }
        // pay_type_s is written here first and may be replaced further down. Bundle keeps one
        // value per key, so the later put wins.
        if (payType != null) {
            bundle.putString("pay_type_s", payType);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (guideStyle != null) {
            bundle.putString("guide_style_s", guideStyle);
        }
        if (guideType != null) {
            bundle.putString("guide_type_s", guideType);
        }
        if (guideContainer != null) {
            bundle.putString("guide_container_s", guideContainer);
        }
        if (unitId != null) {
            bundle.putString("unit_id_s", unitId);
        }
        if (strategyId != null) {
            bundle.putString("strategy_id_s", strategyId);
        }
        if (guideClickName != null) {
            bundle.putString("guide_click_name_s", guideClickName);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // This put must stay after the payType put. Example: payType "a" with resultPayType "b"
        // gives pay_type_s = "b". payType "a" with resultPayType null keeps "a". payType null with
        // resultPayType "b" gives "b".
        if (resultPayType != null) {
            bundle.putString("pay_type_s", resultPayType);
        }
        if (resultCode != null) {
            bundle.putString("result_code_s", resultCode);
        }
        if (productId != null) {
            bundle.putString("product_id_s", productId);
        }
        // amount is unboxed and stored with putDouble under amount_d. A null amount leaves the key
        // absent.
        if (amount != null) {
            bundle.putDouble("amount_d", amount.doubleValue());
        }
        // Sent under the pay result event id.
        dispatch(84024693, bundle);
    }

    /**
     * Sixteen arguments, so the meaningful bits run from 0x2 to 0x8000. Bit 0x1000 nulls
     * resultPayType, which leaves payType's value in pay_type_s.
     */
    public static void logPayResult$default(String name,
                                            String payCategory,
                                            String payStyle,
                                            String payType,
                                            String fromSource,
                                            String guideStyle,
                                            String guideType,
                                            String guideContainer,
                                            String unitId,
                                            String strategyId,
                                            String guideClickName,
                                            String flag,
                                            String resultPayType,
                                            String resultCode,
                                            String productId,
                                            Double amount,
                                            int mask,
                                            Object handler) {
        // Example: with mask 0x1000 the override is skipped, so pay_type_s keeps whatever payType
        // held, or is absent when payType is null.
        logPayResult(name, (mask & 2) != 0 ? null : payCategory, (mask & 4) != 0 ? null : payStyle,
                (mask & 8) != 0 ? null : payType, (mask & 0x10) != 0 ? null : fromSource,
                (mask & 0x20) != 0 ? null : guideStyle, (mask & 0x40) != 0 ? null : guideType,
                (mask & 0x80) != 0 ? null : guideContainer, (mask & 0x100) != 0 ? null : unitId,
                (mask & 0x200) != 0 ? null : strategyId, (mask & 0x400) != 0 ? null : guideClickName,
                (mask & 0x800) != 0 ? null : flag, (mask & 0x1000) != 0 ? null : resultPayType,
                (mask & 0x2000) != 0 ? null : resultCode, (mask & 0x4000) != 0 ? null : productId,
                (mask & 0x8000) != 0 ? null : amount);
    }

    /**
     * 支付商品事件（事件 id 84024437）
     * resultPayType 非空时覆盖 payType 写入的 pay_type_s
     */
    public static final void logPayProduct(String name,
                                           String payCategory,
                                           String payStyle,
                                           String payType,
                                           String fromSource,
                                           String guideStyle,
                                           String guideType,
                                           String guideContainer,
                                           String unitId,
                                           String strategyId,
                                           String guideClickName,
                                           String flag,
                                           String resultPayType,
                                           String productId,
                                           Double amount) {
        // Pay product event: the same fields as the pay result event, minus resultCode.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (payCategory != null) {
            bundle.putString("pay_category_s", payCategory);
        }
        if (payStyle != null) {
            bundle.putString("pay_style_s", payStyle);
        }
        if (payType != null) {
            bundle.putString("pay_type_s", payType);
        }
        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (guideStyle != null) {
            bundle.putString("guide_style_s", guideStyle);
        }
        if (guideType != null) {
            bundle.putString("guide_type_s", guideType);
        }
        if (guideContainer != null) {
            bundle.putString("guide_container_s", guideContainer);
        }
        if (unitId != null) {
            bundle.putString("unit_id_s", unitId);
        }
        if (strategyId != null) {
            bundle.putString("strategy_id_s", strategyId);
        }
        if (guideClickName != null) {
            bundle.putString("guide_click_name_s", guideClickName);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // Same override rule as in logPayResult: a non-null resultPayType replaces the payType
        // value under pay_type_s, so this put must come after the payType put.
        if (resultPayType != null) {
            bundle.putString("pay_type_s", resultPayType);
        }
        if (productId != null) {
            bundle.putString("product_id_s", productId);
        }
        if (amount != null) {
            bundle.putDouble("amount_d", amount.doubleValue());
        }
        // Sent under the pay product event id.
        dispatch(84024437, bundle);
    }

    /**
     * Fifteen arguments, so the meaningful bits run from 0x2 to 0x4000. Up to 0x1000 the bits
     * match logPayResult$default. Because resultCode is absent here, 0x2000 is productId and
     * 0x4000 is amount, whereas in logPayResult$default they are resultCode and productId.
     */
    public static void logPayProduct$default(String name,
                                             String payCategory,
                                             String payStyle,
                                             String payType,
                                             String fromSource,
                                             String guideStyle,
                                             String guideType,
                                             String guideContainer,
                                             String unitId,
                                             String strategyId,
                                             String guideClickName,
                                             String flag,
                                             String resultPayType,
                                             String productId,
                                             Double amount,
                                             int mask,
                                             Object handler) {
        // A mask built for logPayResult$default would, applied here, drop productId where it meant
        // to drop resultCode, so masks cannot be carried between the two methods.
        logPayProduct(name, (mask & 2) != 0 ? null : payCategory, (mask & 4) != 0 ? null : payStyle,
                (mask & 8) != 0 ? null : payType, (mask & 0x10) != 0 ? null : fromSource,
                (mask & 0x20) != 0 ? null : guideStyle, (mask & 0x40) != 0 ? null : guideType,
                (mask & 0x80) != 0 ? null : guideContainer, (mask & 0x100) != 0 ? null : unitId,
                (mask & 0x200) != 0 ? null : strategyId, (mask & 0x400) != 0 ? null : guideClickName,
                (mask & 0x800) != 0 ? null : flag, (mask & 0x1000) != 0 ? null : resultPayType,
                (mask & 0x2000) != 0 ? null : productId, (mask & 0x4000) != 0 ? null : amount);
    }

    /**
     * 时长事件（事件 id 67240565）
     */
    public static final void logTimedEvent(String name,
                                           String fromSource,
                                           String type,
                                           String text,
                                           String animation,
                                           String style,
                                           Long duration,
                                           String container,
                                           String flag,
                                           Long interval,
                                           String contentId) {
        // Timed event: duration and interval are Long arguments stored as longs, and the other
        // fields are strings.
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);

        if (fromSource != null) {
            bundle.putString("from_source_s", fromSource);
        }
        if (type != null) {
            bundle.putString("type_s", type);
        }
        if (text != null) {
            bundle.putString("text_s", text);
        }
        if (animation != null) {
            bundle.putString("animation_s", animation);
        }
        if (style != null) {
            bundle.putString("style_s", style);
        }
        // duration is unboxed with putLong under duration_l. A null duration writes no key, so a
        // reader cannot tell it apart from a missing one.
        if (duration != null) {
            bundle.putLong("duration_l", duration.longValue());
        }
        if (container != null) {
            bundle.putString("container_s", container);
        }
        if (flag != null) {
            bundle.putString("flag_s", flag);
        }
        // interval is stored the same way under interval_l.
        if (interval != null) {
            bundle.putLong("interval_l", interval.longValue());
        }
        if (contentId != null) {
            bundle.putString("content_id_s", contentId);
        }
        // Sent under the timed event id.
        dispatch(67240565, bundle);
    }

    /**
     * Eleven arguments, so the meaningful bits run from 0x2 to 0x400.
     */
    public static void logTimedEvent$default(String name,
                                             String fromSource,
                                             String type,
                                             String text,
                                             String animation,
                                             String style,
                                             Long duration,
                                             String container,
                                             String flag,
                                             Long interval,
                                             String contentId,
                                             int mask,
                                             Object handler) {
        // Example: logSimpleTimedEvent passes 2044, which is 0x7FC. Bits 0x4 through 0x400 are set
        // and 0x2 is clear, so only fromSource passes. The bundle then holds name_s and, when
        // fromSource is non-null, from_source_s.
        logTimedEvent(name, (mask & 2) != 0 ? null : fromSource, (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? null : text, (mask & 0x10) != 0 ? null : animation,
                (mask & 0x20) != 0 ? null : style, (mask & 0x40) != 0 ? null : duration,
                (mask & 0x80) != 0 ? null : container, (mask & 0x100) != 0 ? null : flag,
                (mask & 0x200) != 0 ? null : interval, (mask & 0x400) != 0 ? null : contentId);
    }

    /**
     * 仅带来源和分类的跳转事件
     */
    public static final void logSimpleNavEvent(String name, String fromSource, String category) {
        // The fourteen trailing arguments are passed as null and also masked by 131064, so the
        // result is the same as calling logNavEvent with only name, fromSource and category. A
        // null category just leaves category_s out.
        logNavEvent$default(name, fromSource, category, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 131064, null);
    }

    /**
     * 仅带来源的行为事件
     */
    public static final void logSimpleActionEvent(String name, String fromSource) {
        // Mask 131068 leaves only the fromSource bit clear. Because logActionEvent checks the
        // name, a blank name produces no event.
        logActionEvent$default(name, fromSource, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 131068, null);
    }

    /**
     * 仅带来源的时长事件
     */
    public static final void logSimpleTimedEvent(String name, String fromSource) {
        // Mask 2044 keeps only fromSource. No name check applies on this path, so a null name is
        // still sent with name_s mapped to null.
        logTimedEvent$default(name, fromSource, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * 交给宿主回调上报，未设置回调时丢弃
     */
    public static final void dispatch(int eventId, Bundle bundle) {
        // The callback is read again on each call, so a callback registered or removed later takes
        // effect for the next event; nothing is cached here.
        ContextHolder.Callback2 callback = ContextHolder.getCallback();
        // With no callback, the event is dropped silently, with no queueing or retry.
        if (callback != null) {
            callback.onResult(eventId, bundle);
        }
    }

    // The page, show and click events under the names the Kotlin screens call; step goes in flag_s.
    public static final void trackPage(String name, String fromSource) {
        // The page event is a nav event with name and source only; category_s is never written.
        logSimpleNavEvent(name, fromSource, null);
    }

    /**
     * Sends an action event, so the blank-name check in logActionEvent applies.
     */
    public static final void trackEvent(String name, String fromSource) {
        logSimpleActionEvent(name, fromSource);
    }

    // The login SDK's events (EventLoggerImpl): its name, or key, and its value as the source.
    public static final void track(String name, String value) {
        // value becomes from_source_s, and a null value just leaves that key out.
        logSimpleActionEvent(name, value);
    }

    /**
     * Same route as track: key becomes the event name and value becomes the source.
     */
    public static final void log(String key, String value) {
        logSimpleActionEvent(key, value);
    }

    // The action event with its category, as the topic page calls it.
    public static final void trackEvent(String name, String fromSource, String category) {
        // Calls logActionEvent directly with fourteen trailing nulls. This matches
        // logActionEvent$default with only fromSource and category unmasked.
        logActionEvent(name, fromSource, category, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public static final void trackShow(String name, String fromSource, String step) {
        // step is the eighth argument of logStyleEvent, which is flag, so it is sent as flag_s.
        // type, text, animation, style, container and trigger are left out.
        logStyleEvent(name, fromSource, null, null, null, null, null, step, null);
    }

    // The banner show and click events of the AI create page: type, text, style and container as given.
    public static final void trackShow(String name, String fromSource, String type, String text, String style,
                                       String container) {
        // animation, flag and trigger are passed as null, so their keys are absent from the style
        // event.
        logStyleEvent(name, fromSource, type, text, null, style, container, null, null);
    }

    public static final void trackClick(String name, String fromSource, String type, String text, String style,
                                        String container) {
        // By position in logActionEvent, type, text, style and container land in type_s, text_s,
        // style_s and container_s. Every other optional field is null and so left out.
        logActionEvent(name, fromSource, null, type, text, null, style, null, null, null, container, null, null, null, null, null, null);
    }

    public static final void trackClick(String name, String fromSource, String step) {
        // step is the tenth argument of logActionEvent, which is flag, so the click is sent as an
        // action event with flag_s holding the step.
        logActionEvent(name, fromSource, null, null, null, null, null, null, null, step, null, null, null, null, null, null, null);
    }

    public static final void trackClick(String name) {
        // Sends an action event with name alone; from_source_s is absent.
        logSimpleActionEvent(name, null);
    }

    public static final void trackClick(String name, String fromSource) {
        // Same result as trackEvent(name, fromSource): an action event with name and source.
        logSimpleActionEvent(name, fromSource);
    }

    // A guide step shown: the show event without a step field.
    public static final void trackStep(String name, String fromSource) {
        // Calls the three-argument trackShow with a null step, so no flag_s is written.
        trackShow(name, fromSource, null);
    }

    // A page's exposure: the page event without a source.
    public static final void trackExposure(String name) {
        // Sends a nav event with neither from_source_s nor category_s.
        trackPage(name, null);
    }

    // The purchase pages' click event: the action event with its Kotlin default mask.
    public static void buy_click(String name, String fromSource, String category, String type, String text,
                                 String url, String style, String animation, String id, String flag,
                                 String container, String packageName, Integer selectionPosition,
                                 String resultCode, String position, String toDestination, String contentId,
                                 int mask, Object handler) {
        // Forwards all nineteen arguments unchanged, mask and handler included, so the mask bits
        // follow logActionEvent$default's layout.
        logActionEvent$default(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition, resultCode, position, toDestination, contentId, mask, handler);
    }

    // The login and VIP screens' events under the names they call, each with its Kotlin default mask:
    // the timed event (11 fields) and the action event (17 fields).
    public static void trackEvent(String name, String fromSource, String type, String text, String animation,
                                  String style, Long duration, String url, String flag, Long time, String contentId,
                                  int mask, Object handler) {
        // Arguments go by position. The value passed as url lands in logTimedEvent's container
        // slot and is stored under container_s. The value passed as time lands in its interval
        // slot and is stored under interval_l.
        logTimedEvent$default(name, fromSource, type, text, animation, style, duration, url, flag, time, contentId,
                mask, handler);
    }

    public static void trackEvent(String name, String fromSource, String category, String type, String text,
                                  String url, String style, String animation, String id, String flag,
                                  String container, String packageName, Integer selectionPosition,
                                  String resultCode, String position, String toDestination, String contentId,
                                  int mask, Object handler) {
        // Forwards the same way as buy_click. Bit 0x1 is never tested, so the name cannot be
        // masked out.
        logActionEvent$default(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition, resultCode, position, toDestination, contentId, mask, handler);
    }

    public static void trackClick(String name, String fromSource, String category, String type, String text,
                                  String url, String style, String animation, String id, String flag,
                                  String container, String packageName, Integer selectionPosition,
                                  String resultCode, String position, String toDestination, String contentId,
                                  int mask, Object handler) {
        // With the full argument list, trackClick resolves to the nineteen-argument trackEvent
        // above and ends in logActionEvent$default.
        trackEvent(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition, resultCode, position, toDestination, contentId, mask, handler);
    }

    public static void trackResult(String name, String fromSource, String category, String type, String text,
                                   String url, String style, String animation, String id, String flag,
                                   String container, String packageName, Integer selectionPosition,
                                   String resultCode, String position, String toDestination, String contentId,
                                   int mask, Object handler) {
        // trackResult routes the same way, so a result is reported as an action event. A
        // resultCode given here lands in result_code_s unless bit 0x2000 is set.
        trackEvent(name, fromSource, category, type, text, url, style, animation, id, flag, container,
                packageName, selectionPosition, resultCode, position, toDestination, contentId, mask, handler);
    }
}
