package app.cache5;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.camera.home.StringDecryptor;

import app.metrics.core.app.ActivityAttachListener;
import app.model.config.Bounds;
import app.model.config.ConfigData;
import app.model.config.RangeConfig;
import app.model.config.RangeList;
import app.cache8.AppContext;

public final class PercentileCache {

    public static final Object LOCK;

    @Nullable
    public volatile Map<String, List<Range<Double>>> cachedRanges;

    static {
        StringDecryptor.decrypt("");
        LOCK = new Object();
    }


    public static PercentileCache getInstance() {
        return PercentileCache.InstanceHolder.getInstance();
    }

    /**
     * Загружаем список диапазонов перцентилей в память
     */
    @AnyThread
    public void ensureLoaded() {
        synchronized (LOCK) {
            if (this.cachedRanges == null) {
                this.cachedRanges = RangeConfig.getRanges().orNull();
            }
        }
    }

    /**
     * Фиксируем новое значение
     */
    public void record(@NonNull String name, double value) {
        // убедемся что кеш загружен в память
        ensureLoaded();
        Map<String, List<Range<Double>>> ranges;
        synchronized (LOCK) {
            ranges = this.cachedRanges;
        }

        if (ranges == null || ranges.isEmpty()) {
            // в конфиге нет диапазонов перцентилей, ничего не делаем
            return;
        }

        Optional<Bounds> optBounds = this.findBounds(ranges, name, value);
        if (!optBounds.isPresent()) {
            // для данного имени нет диапазонов, ничего не делаем
            return;
        }

        Bounds bounds = optBounds.get();
        Optional<RangeList> optRangeList = CacheStore.load();

        if (optRangeList.isPresent()) {
            // мы дошли до сюда, значит уже есть элементы в кеше
            RangeList rangeList = optRangeList.get();

            // получаем размер очереди
            int queueSize = RangeConfig.getCount();

            if (queueSize == 1) {
                // если размер очереди равен одному, то просто перезаписываем единственный элемент, вне зависимости от его значения
                CacheStore.add(bounds.toConfigData(true, value, name));
            } else {
                ConfigData resetModel = ActivityAttachListener.find(rangeList, ConfigData::isEnabled);

                int resetIndex = rangeList.indexOf(resetModel);
                if(resetIndex == rangeList.size() -1 ) { // после ресета ничего нет
                    CacheStore.add(bounds.toConfigData(false, value, name));
                    return;
                }
                // оставляем только данные после ресета
                List<ConfigData> sub = rangeList.subList(resetIndex + 1, rangeList.size());
                // проверка в потенциале может упасть если объект в кеше был битый и он не прошел десериализацию
                Preconditions.checkState(sub.size() >= 1);

                int maxInQueryCount = queueSize - 1;
                if(sub.size() >= maxInQueryCount) {
                    // элементов после ресета не меньше чем максимальное количество в очереди, берем только нужное количество с конца
                    List<ConfigData> subList = sub.subList(sub.size() - maxInQueryCount, sub.size());
                    // проверка в потенциале может упасть если объект в кеше был битый и он не прошел десериализацию
                    Preconditions.checkState(subList.size() + 1 == queueSize); // + 1 так как еще не добалена текущяя итерация

                    // кладем в темп очередь существующие значения + новое
                    ArrayList<ConfigData> queue = Lists.newArrayListWithCapacity(queueSize);
                    queue.addAll(subList);
                    queue.add(bounds.toConfigData(false, value, name));

                    boolean isAllUpdate = Iterables.all(queue, item -> item.getLevel() > resetModel.getLevel());
                    boolean isAllAvoid = Iterables.all(queue, item -> item.getLevel() < resetModel.getLevel());

                    if (isAllUpdate) {
                        /**
                         * все элементы больше ресета, берем минимальный и добавляем его копию с флагом ресет
                         */
                        ConfigData min = new Ordering<ConfigData>() {
                            @Override
                            public int compare(@Nullable ConfigData left, @Nullable ConfigData right) {
                                return left.getLevel().compareTo(right.getLevel());
                            }
                        }.min(queue);
                        ConfigData clone = min.clone();
                        clone.setEnabled(true);
                        CacheStore.add(clone);

                    } else if (isAllAvoid) {
                        /**
                         * все элементы меньше ресета, берем максимальный и добавляем его копию с флагом ресет
                         */
                        ConfigData max = new Ordering<ConfigData>() {
                            @Override
                            public int compare(@Nullable ConfigData left, @Nullable ConfigData right) {
                                return left.getLevel().compareTo(right.getLevel());
                            }
                        }.max(queue);
                        ConfigData clone = max.clone();
                        clone.setEnabled(true);
                        CacheStore.add(clone);

                    } else {
                        /**
                         * просто добавим новый элемент в очередь и все
                         */
                        CacheStore.add(bounds.toConfigData(false, value, name));
                    }
                } else {
                    // элементов после ресета меньше чем максимальное количество в очереди, ничего не делаем и просто добавляем новый элемент
                    CacheStore.add(bounds.toConfigData(false, value, name));
                }
            }
        } else {
            // это первый элемент,просто добавляем и в нем флаг ресета тпо умолчанию
            CacheStore.add(bounds.toConfigData(true, value, name));
        }
    }


    /**
     * ищем диапазон для значения
     */
    @NonNull
    public Optional<Bounds> findBounds(@NonNull Map<String, List<Range<Double>>> config, @NonNull String name, double value) {
        List<Range<Double>> ranges = config.get(name);

        if (ranges == null) {
            return Optional.absent();
        }
        /**
         * значение обязано попасть в один из диапазонов, иначе проверка упадет
         */
        int indexOf = Iterables.indexOf(ranges, range -> range.contains(value));
        Preconditions.checkState(indexOf != -1);

        int rangeSize = ranges.size();
        int position = rangeSize - indexOf;
        int percentile = (int) Math.floor(((float) position * 1.0f) / (float) rangeSize * 100);

        return Optional.of(new Bounds(rangeSize, position, percentile));
    }

    public int getActiveValue() {

        Optional<RangeList> rangeList = CacheStore.load();

        if (rangeList.isPresent()) {

            ConfigData configData = null;

            boolean isActive = false;

            for (ConfigData item : rangeList.get()) {
                if (item.isEnabled()) {
                    if(isActive) {
                       throw  new IllegalArgumentException(StringDecryptor.decrypt(""));
                    } else {
                        configData = item;
                        isActive = true;
                    }
                }
            }

            if(isActive) {
                return configData.getLevel();
            } else {
                return 0;
            }

        } else {
            return 0;
        }
    }


    public static final class InstanceHolder {
        public static final PercentileCache INSTANCE = new PercentileCache();

        public static PercentileCache getInstance() {
            return INSTANCE;
        }
    }

    public PercentileCache() {
    }

    public static class CacheStore {

        public static final String LIST_KEY = StringDecryptor.decrypt("");
        public static final String ITEM_KEY = StringDecryptor.decrypt("");

        public static void put(@NonNull String key, @Nullable String value) {
            app.cache.prefs.CacheStore.putString(AppContext.getContext(), LIST_KEY, key, value);
        }

        @NonNull
        public static Optional<String> readString(@NonNull String key) {
            String value = app.cache.prefs.CacheStore.getString(AppContext.getContext(), LIST_KEY, key, null);
            if (Strings.isNullOrEmpty(value)) {
                return Optional.absent();
            }

            return Optional.of(value);
        }

        public static void remove(@NonNull String key) {
            app.cache.prefs.CacheStore.remove(AppContext.getContext(), LIST_KEY, key);
        }

        public static void add(@NonNull ConfigData configData) {
            Optional<RangeList> optRangeList = load();

            RangeList rangeList;

            if (optRangeList.isPresent()) {
                rangeList = optRangeList.get();
            } else {
                rangeList = new RangeList();
            }

            if (configData.isEnabled() && !rangeList.isEmpty()) {
                rangeList.clear();
            }

            rangeList.add(configData);

            Optional<String> optional = rangeList.toJson();
            if (optional.isPresent()) {
                String items = optional.get();
                put(ITEM_KEY, items);
            }
        }

        @NonNull
        public static Optional<RangeList> load() {
            Optional<String> items = readString(ITEM_KEY);

            if (items.isPresent()) {
                Optional<RangeList> optional = RangeList.parse(items.get());
                if (!optional.isPresent()) {
                    // сохраненный список не читается, удаляем его
                    remove(ITEM_KEY);
                }
                return optional;
            }
            return Optional.absent();
        }
    }
}
