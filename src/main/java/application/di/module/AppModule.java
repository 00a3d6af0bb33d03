package application.di.module;

public final class AppModule {
}
