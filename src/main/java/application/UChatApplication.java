package application;

import application.di.AppComponent;
import application.di.AppComponentImpl;

import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.inte.CommonComponent;

public class UChatApplication extends BaseApplication {

  AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public final CommonComponent createComponent() {
    return component.getCommonComponent();
  }

  @Override
  public final void setupComponent() {
    component = AppComponentImpl.builder().application(this).build();
    component.inject(this);
  }
}
