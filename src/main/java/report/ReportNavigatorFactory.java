/*
 * Dagger Factory that builds a new ReportNavigator on every get, while the factory itself is a
 * single shared instance.
 */
package report;

import dagger.internal.Factory;

public final class ReportNavigatorFactory implements Factory<ReportNavigator> {

	public static ReportNavigatorFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static ReportNavigator newInstance() {
		return new ReportNavigator();
	}

	@Override
	public ReportNavigator get() {
		return newInstance();
	}

	/**
	 * The holder defers creating the factory until getInstance first runs.
	 */
	private final static class SingletonHolder {
		private final static ReportNavigatorFactory INSTANCE=new ReportNavigatorFactory();
	}
}
