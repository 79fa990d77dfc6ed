package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's menu: its tiles, the side menu (the same item shape) and the slider.
 * menuClick names the screen an item opens.
 */
public class AppMenuResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("app_menu")
    @Expose
    private List<AppMenu> appMenu;
    @SerializedName("side_bar")
    @Expose
    private List<AppMenu> sideBar;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AppMenu> getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(List<AppMenu> appMenu) {
        this.appMenu = appMenu;
    }

    public List<AppMenu> getSideBar() {
        return sideBar;
    }

    public void setSideBar(List<AppMenu> sideBar) {
        this.sideBar = sideBar;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    public static class AppMenu implements Serializable {

        @SerializedName("app_menu_name")
        @Expose
        private String appMenuName;
        @SerializedName("app_menu_image")
        @Expose
        private String appMenuImage;
        @SerializedName("menu_view_type")
        @Expose
        private String menuViewType;
        @SerializedName("menu_background_color")
        @Expose
        private String menuBackgroundColor;
        @SerializedName("menu_click")
        @Expose
        private String menuClick;

        public String getAppMenuName() {
            return appMenuName;
        }

        public void setAppMenuName(String appMenuName) {
            this.appMenuName = appMenuName;
        }

        public String getAppMenuImage() {
            return appMenuImage;
        }

        public void setAppMenuImage(String appMenuImage) {
            this.appMenuImage = appMenuImage;
        }

        public String getMenuViewType() {
            return menuViewType;
        }

        public void setMenuViewType(String menuViewType) {
            this.menuViewType = menuViewType;
        }

        public String getMenuBackgroundColor() {
            return menuBackgroundColor;
        }

        public void setMenuBackgroundColor(String menuBackgroundColor) {
            this.menuBackgroundColor = menuBackgroundColor;
        }

        public String getMenuClick() {
            return menuClick;
        }

        public void setMenuClick(String menuClick) {
            this.menuClick = menuClick;
        }
    }

    public static class Slider implements Serializable {

        @SerializedName("slider_image_name")
        @Expose
        private String sliderImageName;
        @SerializedName("menu_click")
        @Expose
        private String menuClick;

        public String getSliderImageName() {
            return sliderImageName;
        }

        public void setSliderImageName(String sliderImageName) {
            this.sliderImageName = sliderImageName;
        }

        public String getMenuClick() {
            return menuClick;
        }

        public void setMenuClick(String menuClick) {
            this.menuClick = menuClick;
        }
    }
}
