/*
 * Plain data tree with no parsing or parceling logic of its own. One TemplatesBean holds five
 * template slots, and each slot is an AppReviewsBean with template metadata plus a ChameleonBean
 * payload of banners, a list of float-window entries and app-menu values. Values go in through
 * setters and are read by walking down the nesting, e.g.
 * getTemplates().getBottombanner().getData().getBanner(). Any level is null when it was never set,
 * so callers walking the chain must check each step.
 */
package com.fendetor.sdbao.main.entity;

import java.util.List;

public class MainChameleonEntity {

    private TemplatesBean templates;

    public TemplatesBean getTemplates() {
        return templates;
    }

    public void setTemplates(TemplatesBean templates) {
        this.templates = templates;
    }

    /**
     * Static nested, so it can be created without an enclosing MainChameleonEntity instance; the
     * same holds for every class nested inside it.
     */
    public static class TemplatesBean {

        /**
         * All five slots share the AppReviewsBean type, so nothing in the types ties a slot to a
         * particular ChameleonBean member.
         */
        private AppReviewsBean appreviews;

        private AppReviewsBean bottombanner;

        private AppReviewsBean bottombanner2;

        private AppReviewsBean bottombanner3;

        /**
         * The accessors for this field are named getFloatWindow and setFloatWindow, so field-based
         * and accessor-based views of the object see different names. The same holds for
         * appreviews, whose accessors are getAppReviews and setAppReviews.
         */
        private AppReviewsBean float_window;

        public AppReviewsBean getAppReviews() {
            return appreviews;
        }

        public void setAppReviews(AppReviewsBean appreviews) {
            this.appreviews = appreviews;
        }

        public AppReviewsBean getBottombanner() {
            return bottombanner;
        }

        public void setBottombanner(AppReviewsBean bottombanner) {
            this.bottombanner = bottombanner;
        }

        public AppReviewsBean getBottombanner2() {
            return bottombanner2;
        }

        public void setBottombanner2(AppReviewsBean bottombanner2) {
            this.bottombanner2 = bottombanner2;
        }

        public AppReviewsBean getBottombanner3() {
            return bottombanner3;
        }

        public void setBottombanner3(AppReviewsBean bottombanner3) {
            this.bottombanner3 = bottombanner3;
        }

        public AppReviewsBean getFloatWindow() {
            return float_window;
        }

        public void setFloatWindow(AppReviewsBean float_window) {
            this.float_window = float_window;
        }

        public static class AppReviewsBean {

            /**
             * The Object-typed fields aiCbp, crowdSort, crowdVersionSort and experimentId accept
             * any value, so a caller must check the runtime type before using one.
             */
            private Object aiCbp;

            /**
             * The int fields componentId, experimentValue and templateId default to 0 when never
             * set, so a 0 cannot be told apart from an absent value.
             */
            private int componentId;

            private Object crowdSort;

            private Object crowdVersionSort;

            /**
             * The payload of this slot; it is null until setData is called or the field is filled.
             */
            private ChameleonBean data;

            private String elementCode;

            private Object experimentId;

            private int experimentValue;

            private int templateId;

            private String templateType;

            private String version;

            public Object getAiCbp() {
                return aiCbp;
            }

            public void setAiCbp(Object aiCbp) {
                this.aiCbp = aiCbp;
            }

            public int getComponentId() {
                return componentId;
            }

            public void setComponentId(int componentId) {
                this.componentId = componentId;
            }

            public Object getCrowdSort() {
                return crowdSort;
            }

            public void setCrowdSort(Object crowdSort) {
                this.crowdSort = crowdSort;
            }

            public Object getCrowdVersionSort() {
                return crowdVersionSort;
            }

            public void setCrowdVersionSort(Object crowdVersionSort) {
                this.crowdVersionSort = crowdVersionSort;
            }

            public ChameleonBean getData() {
                return data;
            }

            public void setData(ChameleonBean data) {
                this.data = data;
            }

            public String getElementCode() {
                return elementCode;
            }

            public void setElementCode(String elementCode) {
                this.elementCode = elementCode;
            }

            public Object getExperimentId() {
                return experimentId;
            }

            public void setExperimentId(Object experimentId) {
                this.experimentId = experimentId;
            }

            public int getExperimentValue() {
                return experimentValue;
            }

            public void setExperimentValue(int experimentValue) {
                this.experimentValue = experimentValue;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

            public String getTemplateType() {
                return templateType;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public static class ChameleonBean {

                /**
                 * Read and written through getBanner and setBanner, which lack the trailing 1,
                 * unlike the banner2 and banner3 accessors.
                 */
                private BottomBannerBean banner1;

                private BottomBannerBean banner2;

                private BottomBannerBean banner3;

                /**
                 * Exposed as getFloatWindowList. The list reference is stored and returned as
                 * given, so changes made through the returned list show up in this object.
                 */
                private List<FloatWindowChameleonEntity> float_window;

                /**
                 * Stored as an int, unlike the two String app-menu fields beside it, and it
                 * defaults to 0 when unset.
                 */
                private int iconappmenu;

                private String linkappmenu;

                private String nameappmenu;

                public BottomBannerBean getBanner() {
                    return banner1;
                }

                public void setBanner(BottomBannerBean banner1) {
                    this.banner1 = banner1;
                }

                public BottomBannerBean getBanner2() {
                    return banner2;
                }

                public void setBanner2(BottomBannerBean banner2) {
                    this.banner2 = banner2;
                }

                public BottomBannerBean getBanner3() {
                    return banner3;
                }

                public void setBanner3(BottomBannerBean banner3) {
                    this.banner3 = banner3;
                }

                public List<FloatWindowChameleonEntity> getFloatWindowList() {
                    return float_window;
                }

                public void setFloatWindowList(List<FloatWindowChameleonEntity> float_window) {
                    this.float_window = float_window;
                }

                public int getIconappmenu() {
                    return iconappmenu;
                }

                public void setIconappmenu(int iconappmenu) {
                    this.iconappmenu = iconappmenu;
                }

                public String getLinkappmenu() {
                    return linkappmenu;
                }

                public void setLinkappmenu(String linkappmenu) {
                    this.linkappmenu = linkappmenu;
                }

                public String getNameappmenu() {
                    return nameappmenu;
                }

                public void setNameappmenu(String nameappmenu) {
                    this.nameappmenu = nameappmenu;
                }
            }
        }
    }
}
