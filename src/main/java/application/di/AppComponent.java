package application.di;

import android.app.Application;

import application.UChatApplication;

import com.peldevia.common.inte.CommonComponent;

public interface AppComponent {

  CommonComponent getCommonComponent();

  interface Builder {

    Builder application(Application application);

    AppComponent build();
  }

  void inject(UChatApplication application);

}
