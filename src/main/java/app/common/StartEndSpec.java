package app.common;

public final class StartEndSpec {
	public int start;
	public int end;
	public boolean isRtl;
	public int marginLeft;
	public int marginRight;
	public boolean isRelative;
	public int left;
	public int right;

	// Integer.MIN_VALUE marks an unset side
	public final void setStartEnd(int first, int second) {
		this.start = first;
		this.end = second;
		this.isRelative = true;
		// In RTL the first value becomes right and the second left, while start and end keep the
		// values unmapped.
		if (this.isRtl) {
			if (second != 0x80000000) {
				this.left = second;
			}

			if (first != 0x80000000) {
				this.right = first;
			}
		}
		else {
			if (first != 0x80000000) {
				this.left = first;
			}

			if (second != 0x80000000) {
				this.right = second;
			}
		}
	}
}
