/*
 * Holds an option value through BaseOptions, while the nested Builder stores an enabled flag and,
 * on build, copies it onto a new Options made with the no-argument constructor.
 */
package app.options;

public class Options<T> extends BaseOptions<T> {
	public Options(T value) {
		super(value);
	}

	@Override
	public void setValue(T value) {
		super.setValue(value);
	}

	@Override
	public void setFallback(T value) {
		super.setFallback(value);
	}

	public Options() {}

	public static class Builder<T> {
		public boolean enabled;

		/**
		 * Returns this builder so calls chain.
		 */
		public Builder<T> enabled(boolean value) {
			this.enabled = value;
			return this;
		}

		public Options<T> build() {
			Options<T> options = new Options<>();
			// The enabled flag is inherited from the base class.
			options.enabled = this.enabled;
			return options;
		}
	}
}
