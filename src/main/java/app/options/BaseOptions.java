package app.options;

import base.OptionValue;

public class BaseOptions<T> extends OptionValue<T> {
	public BaseOptions(T value) {
		super(value);
	}

	/**
	 * Passes no value up to OptionValue; Options.Builder builds instances through this path.
	 */
	public BaseOptions() {}
}
