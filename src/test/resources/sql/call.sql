{call count_items(??)}
